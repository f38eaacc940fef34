/*
 * Animates the image list's height and keeps the top layout and the toolbar frame positioned above
 * the list, using the value of each frame.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.solmelin.lib.util.ScreenUtils;

import org.cynefen.musicvideo.slideshowtemp.R;

final class ToolBarMarginListener implements ValueAnimator.AnimatorUpdateListener {

    final TransEditView view;

    ToolBarMarginListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        if (view.imageListView != null) {
            view.imageListView.getLayoutParams().height = height;
            view.imageListView.requestLayout();
            FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) view.topLayout.getLayoutParams();
            // The top layout sits above the list, the toolbar and a 10 dp gap. For example, a 300
            // px list, a 120 px toolbar and 30 px for 10 dp at density 3 give 450.
            topParams.bottomMargin = height + view.findViewById(R.id.trans_toolBar).getHeight() + ScreenUtils.dip2px(view.context, 10.0F);
        }

        if (view.toolBarFrame != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.toolBarFrame.getLayoutParams();
            // The toolbar frame stays 10 dp above the list. This runs even when the image list is
            // null.
            lp.bottomMargin = height + ScreenUtils.dip2px(view.context, 10.0F);
        }
    }
}
