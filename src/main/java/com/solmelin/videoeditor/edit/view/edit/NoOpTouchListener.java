/*
 * Returns false for every touch on the cut panel, which leaves the event to the panel's normal
 * touch and click handling.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {
    final CutClickListener owner;

    NoOpTouchListener(CutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
