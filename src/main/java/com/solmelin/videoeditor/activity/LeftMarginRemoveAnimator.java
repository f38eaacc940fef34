/*
 * Animation listener for sliding the edit panel out. Each frame sets the panel's left margin to
 * the animated Integer and requests layout. When a frame's value equals endMargin, the panel is
 * removed from rootLayout if attached, reset, and the activity is told through onBaseEditRemoved.
 */
package com.solmelin.videoeditor.activity;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class LeftMarginRemoveAnimator implements ValueAnimator.AnimatorUpdateListener {
    final VideoEditorActivity activity;
    final int endMargin;

    LeftMarginRemoveAnimator(VideoEditorActivity activity, int endMargin) {
        this.activity = activity;
        this.endMargin = endMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.activity.editPanel != null) {
            // Detaching depends on exact equality, so the animator's last value must be exactly
            // endMargin. A run that stops at, for example, endMargin + 3 leaves the panel
            // attached.
            int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.editPanel.getLayoutParams();
            layoutParams.leftMargin = intValue;
            this.activity.editPanel.requestLayout();
            // the slide-out finished: detach and release the panel
            if (intValue == this.endMargin && this.activity.editPanel != null) {
                if (this.activity.rootLayout.indexOfChild(this.activity.editPanel) >= 0) {
                    this.activity.rootLayout.removeView(this.activity.editPanel);
                }
                this.activity.editPanel.reset();
                VideoEditorActivity.onBaseEditRemoved(this.activity);
            }
        }
    }
}
