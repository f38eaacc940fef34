/*
 * Fades VideoSelectActivity's transition layout from alpha 1 to 0 over 1000 ms, and makes its
 * content layout visible as the fade starts.
 */
package com.lanlario.solmelin.activity;

import android.animation.ObjectAnimator;
import android.view.View;

final class VideoSelectFadeRunnable implements Runnable {
    final VideoSelectActivity activity;

    VideoSelectFadeRunnable(VideoSelectActivity videoSelectActivity) {
        this.activity = videoSelectActivity;
    }

    @Override
    public final void run() {
        ObjectAnimator.ofFloat(this.activity.transitionLayout, "alpha", new float[]{1.0f, 0.0f}).setDuration(1000L).start();
        this.activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
