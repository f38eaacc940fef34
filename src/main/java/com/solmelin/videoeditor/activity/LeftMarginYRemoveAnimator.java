/*
 * Animation listener for sliding the filter panel out. Each frame sets the panel's left margin to
 * the animated Integer and requests layout. When a frame's value equals endMargin, the panel is
 * removed from rootLayout if attached, released, and the activity's filterPanel field is cleared,
 * so any later frames stop at the null check.
 */
package com.solmelin.videoeditor.activity;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class LeftMarginYRemoveAnimator implements ValueAnimator.AnimatorUpdateListener {
    final VideoEditorActivity activity;
    final int endMargin;

    LeftMarginYRemoveAnimator(VideoEditorActivity activity, int endMargin) {
        this.activity = activity;
        this.endMargin = endMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.activity.filterPanel != null) {
            // Detaching depends on exact equality, so the animator's last value must be exactly
            // endMargin. A run that stops short of it keeps the panel attached and referenced.
            int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.filterPanel.getLayoutParams();
            layoutParams.leftMargin = intValue;
            this.activity.filterPanel.requestLayout();
            // the slide-out finished: detach and release the panel
            if (intValue == this.endMargin && this.activity.filterPanel != null) {
                if (this.activity.rootLayout.indexOfChild(this.activity.filterPanel) >= 0) {
                    this.activity.rootLayout.removeView(this.activity.filterPanel);
                }
                this.activity.filterPanel.release();
                this.activity.filterPanel = null;
            }
        }
    }
}
