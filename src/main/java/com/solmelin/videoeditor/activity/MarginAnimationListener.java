/*
 * Slides the transition edit view sideways: each animated integer becomes its left margin, then a
 * new layout is requested.
 */
package com.solmelin.videoeditor.activity;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final VideoEditorActivity activity;

    MarginAnimationListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // Updates that arrive after the view is cleared, or without an animator, are dropped. This
        // lets the animation keep running after the view is gone.
        if (activity.transEditView == null || anim == null) {
            return;
        }
        int margin = (Integer) anim.getAnimatedValue();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.transEditView.getLayoutParams();
        params.leftMargin = margin;
        activity.transEditView.requestLayout();
    }
}
