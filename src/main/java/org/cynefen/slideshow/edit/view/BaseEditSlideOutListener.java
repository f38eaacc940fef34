/*
 * Animator update listener that slides the edit tool bar out by its left margin while fading the
 * image touch view, then tears both down at the target margin.
 */
package org.cynefen.slideshow.edit.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

final class BaseEditSlideOutListener implements ValueAnimator.AnimatorUpdateListener {

    final BaseEditView baseEditView;
    final int targetMargin;

    BaseEditSlideOutListener(BaseEditView baseEditView, int targetMargin) {
        this.baseEditView = baseEditView;
        this.targetMargin = targetMargin;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animator) {
        if (baseEditView.editToolBar != null && baseEditView.imageTouchView != null) {
            final int value = (int) animator.getAnimatedValue();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseEditView.editToolBar.getLayoutParams();
            layoutParams.leftMargin = value;
            baseEditView.editToolBar.requestLayout();
            // Alpha falls as the margin grows: a screenWidth of 1080 and a margin of 810 give
            // 0.25.
            final float alpha = ((baseEditView.screenWidth - value) * 1f / (baseEditView.screenWidth * 1.0f));
            baseEditView.imageTouchView.setAlpha(alpha);
            // At or past targetMargin, dragging is cleared, the bar is made INVISIBLE, and the
            // touch view is emptied and set GONE.
            if (value >= targetMargin) {
                baseEditView.dragging = false;
                baseEditView.editToolBar.setVisibility(View.INVISIBLE);
                baseEditView.imageTouchView.setImageBitmap(null);
                baseEditView.imageTouchView.setVisibility(View.GONE);
            }
        }
    }
}
