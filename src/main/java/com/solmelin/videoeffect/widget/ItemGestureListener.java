/*
 * Passes the GestureDetector's single tap and long press on to the owning
 * RecyclerItemClickListener, which finds the touched item and tells its listeners.
 */
package com.solmelin.videoeffect.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener owner;

    ItemGestureListener(RecyclerItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        owner.onTap();
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        owner.onLongPress();
    }
}
