/*
 * Fades TemplateMultiVideoSelectorActivity's transition layout from alpha 1 to 0 over 1000 ms, and
 * makes the main layout visible as the fade starts rather than after it.
 */
package com.lanlario.solmelin.activity;

import android.animation.ObjectAnimator;
import android.view.View;

final class TemplateAnimateRunnable implements Runnable {
    final TemplateMultiVideoSelectorActivity activity;

    TemplateAnimateRunnable(TemplateMultiVideoSelectorActivity templateMultiVideoSelectorActivity) {
        this.activity = templateMultiVideoSelectorActivity;
    }

    @Override
    public final void run() {
        ObjectAnimator.ofFloat(this.activity.transitionLayout, "alpha", new float[]{1.0f, 0.0f}).setDuration(1000L).start();
        this.activity.mainLayout.setVisibility(View.VISIBLE);
    }
}
