package com.lanlario.solmelin.activity;

/**
 * Delayed step after a switch: a zero blur radius becomes 1, then scale mode 1 is applied.
 */
final class ResetModeOneLaterRunnable implements Runnable {
    final BorderBarListener owner;

    ResetModeOneLaterRunnable(BorderBarListener borderBarListener) {
        owner = borderBarListener;
    }

    @Override
    public final void run() {
        if (owner.activity.videoView != null) {
            int value = owner.activity.videoView.getBlurRadius();
            if (value == 0) {
                value = 1;
            }
            owner.activity.videoView.setBlurRadius(value);
            owner.activity.videoView.applyScaleMode(1);
        }
    }
}
