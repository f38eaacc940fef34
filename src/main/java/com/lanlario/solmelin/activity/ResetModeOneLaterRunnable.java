/*
 * Posted 1000 ms after a fitMode 2 border switch. It re-applies the preview's blur radius, raised
 * to at least 1, then applies scale mode 1, and does nothing if videoShowView is null.
 */
package com.lanlario.solmelin.activity;

final class ResetModeOneLaterRunnable implements Runnable {
    final BorderBarListener owner;

    ResetModeOneLaterRunnable(BorderBarListener borderBarListener) {
        owner = borderBarListener;
    }

    @Override
    public final void run() {
        if (owner.activity.videoShowView != null) {
            int value = owner.activity.videoShowView.getBlurRadius();
            if (value == 0) {
                value = 1;
            }
            owner.activity.videoShowView.setBlurRadius(value);
            owner.activity.videoShowView.applyScaleMode(1);
        }
    }
}
