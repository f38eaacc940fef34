/*
 * Touch listener for the speed panel that returns false, so every touch still goes on to the
 * panel's own touch and click handling.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTimeEditTouchListener implements View.OnTouchListener {
    final TimeEditClickListener owner;

    NoOpTimeEditTouchListener(TimeEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
