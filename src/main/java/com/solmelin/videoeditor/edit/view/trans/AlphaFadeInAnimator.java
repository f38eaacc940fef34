/*
 * Moves the toolbar frame's left margin to each animated integer value and fades the image touch
 * view as that margin grows. Once the margin reaches the target, both views are hidden and the
 * bitmap is released. It reads and writes fields of the shared TransEditView, including
 * pendingShow.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

final class AlphaFadeInAnimator implements ValueAnimator.AnimatorUpdateListener {

    final TransEditView view;
    final int targetMargin;

    AlphaFadeInAnimator(TransEditView v, int margin) {
        view = v;
        targetMargin = margin;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view.toolBarFrame == null || view.imageTouchView == null) {
            return;
        }
        int margin = (Integer) animation.getAnimatedValue();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.toolBarFrame.getLayoutParams();
        lp.leftMargin = margin;
        view.toolBarFrame.requestLayout();


        // Alpha falls linearly as the margin grows: with screenWidth 1080 and margin 540 it is
        // 0.5, and at margin 1080 it is 0.
        float ratio = (view.screenWidth - margin) * 1.f / (view.screenWidth * 1.f);
        view.imageTouchView.setAlpha(ratio);

        // The check is at or above the target, so a last frame that overshoots still ends the hide
        // step.
        if (margin >= targetMargin) {
            view.pendingShow = false;
            view.toolBarFrame.setVisibility(View.INVISIBLE);
            view.imageTouchView.setImageBitmap(null);
            view.imageTouchView.setVisibility(View.GONE);
        }
    }
}
