/*
 * Posted after a fitMode 0 border selection. It re-applies the blur radius with a floor of 1, then
 * applies aspect layout 7 using the ratioWidth and ratioHeight the listener stored before posting.
 */
package com.lanlario.solmelin.activity;

final class ResetModeRunnable implements Runnable {
    final BorderBarListener owner;

    ResetModeRunnable(BorderBarListener borderBarListener) {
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
            owner.activity.videoShowView.setAspectLayout(7, owner.activity.ratioWidth, owner.activity.ratioHeight);
        }
    }
}
