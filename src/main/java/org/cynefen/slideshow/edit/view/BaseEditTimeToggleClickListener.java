/*
 * Click handler that shows or hides the time editor over the base edit view, with animating
 * recording whether it is showing. If the editor exists and animating is set, it clears the flag
 * and detaches the editor from the base_edit_view frame; otherwise it builds the editor on first
 * use, centres it at 90% of the screen width, attaches it if it is not yet a child, and sets
 * animating.
 */
package org.cynefen.slideshow.edit.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cynefen.musicvideo.slideshowtemp.R;

import com.solmelin.lib.util.ScreenUtils;

final class BaseEditTimeToggleClickListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditTimeToggleClickListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
        if (baseEditView.timeEditView != null && baseEditView.animating) {
            baseEditView.animating = false;
            if (((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                    .indexOfChild(baseEditView.timeEditView) >= 0) {
                ((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                        .removeView(baseEditView.timeEditView);
            }
        } else {
            // Built once and kept on the base edit view; its listeners all receive this object,
            // through which they reach the same base edit view.
            if (baseEditView.timeEditView == null) {
                baseEditView.timeEditView = new TimeEditView(baseEditView.context);
                baseEditView.timeEditView.listener = new TimeEditSelectListener(this);
                baseEditView.timeEditView.setOnClickListener(new TimeEditNoopClickListener(this));
                baseEditView.timeEditView.setOnTouchListener(new TimeEditNoopTouchListener(this));
                View closeButton = baseEditView.timeEditView.findViewById(R.id.close_btn);
                if (closeButton != null) {
                    closeButton.setOnClickListener(new TimeEditCloseClickListener(this));
                }
            }
            // Params from an earlier attach are reused; a first attach gets MATCH_PARENT by
            // WRAP_CONTENT, whose width is then overridden.
            FrameLayout.LayoutParams timeLayoutParams = (FrameLayout.LayoutParams) baseEditView.timeEditView.getLayoutParams();
            if (timeLayoutParams == null) {
                timeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            timeLayoutParams.gravity = Gravity.CENTER;

            // For example, a screen width of 1080 gives 972.
            int width = (int) (ScreenUtils.getScreenWidth(baseEditView.context) * 1.0f * 0.9f);
            timeLayoutParams.width = width;

            if (((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                    .indexOfChild(baseEditView.timeEditView) < 0) {
                ((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                        .addView(baseEditView.timeEditView, timeLayoutParams);
            }
            baseEditView.animating = true;
        }
    }
}
