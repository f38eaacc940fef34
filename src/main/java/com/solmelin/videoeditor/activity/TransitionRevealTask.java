/*
 * A posted task that fades the selector's transition layer from opaque to transparent over one
 * second while making the root layout visible at the same moment, so both show during the fade.
 */
package com.solmelin.videoeditor.activity;

import android.animation.ObjectAnimator;
import android.view.View;

final class TransitionRevealTask implements Runnable {
    final TemplateMultiVideoSelectorActivity activity;

    TransitionRevealTask(TemplateMultiVideoSelectorActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.transitionLayout, "alpha", new float[] { 1f, 0f });
        animator.setDuration(1000).start();
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
