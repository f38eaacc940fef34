/*
 * Animation listener that slides the filter panel horizontally: each frame's animated Integer
 * becomes the panel's left margin, followed by a layout request. Both casts assume Integer values
 * and FrameLayout params, and frames are skipped while filterPanel is null.
 */
package com.solmelin.videoeditor.activity;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class LeftMarginYAnimator implements ValueAnimator.AnimatorUpdateListener {
    final VideoEditorActivity activity;

    LeftMarginYAnimator(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.activity.filterPanel != null && valueAnimator != null) {
            int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.filterPanel.getLayoutParams();
            layoutParams.leftMargin = intValue;
            this.activity.filterPanel.requestLayout();
        }
    }
}
