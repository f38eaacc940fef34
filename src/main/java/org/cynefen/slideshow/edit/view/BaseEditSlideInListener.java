/*
 * Animator update listener that slides the edit tool bar in by setting its left margin to each
 * animated value while fading the image touch view in.
 */
package org.cynefen.slideshow.edit.view;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class BaseEditSlideInListener implements ValueAnimator.AnimatorUpdateListener {

    final BaseEditView baseEditView;

    BaseEditSlideInListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animator) {
        if (baseEditView.editToolBar != null && baseEditView.imageTouchView != null) {
            final int value = (int) animator.getAnimatedValue();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseEditView.editToolBar.getLayoutParams();
            layoutParams.leftMargin = value;
            baseEditView.editToolBar.requestLayout();
            // dragging is set once the margin is 5 or less and is not cleared here.
            if (value <= 5) {
                baseEditView.dragging = true;
            }
            // For example, a screenWidth of 1080 and a margin of 540 give alpha 0.5.
            final float alpha = ((baseEditView.screenWidth - value) * 1f / (baseEditView.screenWidth * 1.0f));
            baseEditView.imageTouchView.setAlpha(alpha);
        }
    }
}
