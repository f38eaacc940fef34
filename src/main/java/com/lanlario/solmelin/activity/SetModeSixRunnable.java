/*
 * Delayed step after switching to a ratio with width 16; applies scale mode 6 to the preview if
 * the view still exists.
 */
package com.lanlario.solmelin.activity;

final class SetModeSixRunnable implements Runnable {
    final BorderBarListener owner;

    SetModeSixRunnable(BorderBarListener borderBarListener) {
        owner = borderBarListener;
    }

    @Override
    public final void run() {
        if (owner.activity.videoShowView != null) {
            owner.activity.videoShowView.applyScaleMode(6);
        }
    }
}
