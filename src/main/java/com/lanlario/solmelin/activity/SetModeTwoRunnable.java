/*
 * Posted 1000 ms after a fitMode 1 border selection; applies scale mode 2 when the preview view is
 * present.
 */
package com.lanlario.solmelin.activity;

final class SetModeTwoRunnable implements Runnable {
    final BorderBarListener owner;

    SetModeTwoRunnable(BorderBarListener borderBarListener) {
        owner = borderBarListener;
    }

    @Override
    public final void run() {
        if (owner.activity.videoShowView != null) {
            owner.activity.videoShowView.applyScaleMode(2);
        }
    }
}
