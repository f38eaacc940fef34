package com.lanlario.solmelin.activity;

/**
 * Delayed step: inside layout 3 is applied using the stored ratioWidth and ratioHeight.
 */
final class ShowModeThreeRunnable implements Runnable {
    final BorderBarListener owner;

    ShowModeThreeRunnable(BorderBarListener borderBarListener) {
        owner = borderBarListener;
    }

    @Override
    public final void run() {
        if (owner.activity.videoShowView != null) {
            owner.activity.videoShowView.applyInsideLayout(3, owner.activity.ratioWidth, owner.activity.ratioHeight);
        }
    }
}
