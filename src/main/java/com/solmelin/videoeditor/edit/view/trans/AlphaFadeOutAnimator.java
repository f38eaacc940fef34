/*
 * Moves the toolbar frame's left margin to each animated value and sets the image touch view's
 * alpha from it. Frames are skipped while either view is null.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class AlphaFadeOutAnimator implements ValueAnimator.AnimatorUpdateListener {

    final TransEditView view;

    AlphaFadeOutAnimator(TransEditView v) {
        view = v;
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

        // A margin of 5 or less counts as slid in and sets pendingShow. TransImageLoadCallback
        // reads that flag to decide whether to apply the transform.
        if (margin <= 5) {
            view.pendingShow = true;
        }

        float ratio = (view.screenWidth - margin) * 1.f / (view.screenWidth * 1.f);
        view.imageTouchView.setAlpha(ratio);
    }
}
