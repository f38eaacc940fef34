/*
 * Sets the config container's height to each animated integer value and requests a layout. Frames
 * are skipped while the container is null. The body matches PreviewHeightAnimator.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.animation.ValueAnimator;

final class ListHeightAnimator implements
        ValueAnimator.AnimatorUpdateListener {
    final TransEditView view;

    ListHeightAnimator(TransEditView v) {
        view = v;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        if (view.configContainer != null) {
            view.configContainer.getLayoutParams().height = height;
            view.configContainer.requestLayout();
        }
    }
}
