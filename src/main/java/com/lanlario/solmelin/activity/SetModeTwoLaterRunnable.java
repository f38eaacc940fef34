/*
 * Posted 1000 ms after a fitMode 1 border switch; applies scale mode 2 to the preview when
 * videoShowView is still set.
 */
package com.lanlario.solmelin.activity;

final class SetModeTwoLaterRunnable implements Runnable {
    final BorderBarListener owner;

    SetModeTwoLaterRunnable(BorderBarListener borderBarListener) {
        owner = borderBarListener;
    }

    @Override
    public final void run() {
        if (owner.activity.videoShowView != null) {
            owner.activity.videoShowView.applyScaleMode(2);
        }
    }
}
