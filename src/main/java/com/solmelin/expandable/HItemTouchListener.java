/*
 * Header touch listener for ExpandableLayoutHItem. When a touch on an expanded item ends, it
 * collapses the item. It consumes ACTION_DOWN only while the item is expanded, so touches on a
 * collapsed item go on to normal handling.
 */
package com.solmelin.expandable;

import android.view.MotionEvent;
import android.view.View;

final class HItemTouchListener implements View.OnTouchListener {

    final ExpandableLayoutHItem item;

    HItemTouchListener(final ExpandableLayoutHItem item) {
        this.item = item;
    }

    @Override
    public final boolean onTouch(final View button, final MotionEvent event) {
        if (item.getExpanded()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                item.collapse();
                // This must come after collapse, which clears pendingTouch; in the other order the
                // flag would end up false.
                item.pendingTouch = true;
            }
        }
        // expanded is read again after any collapse above, so the ACTION_UP that collapsed the
        // item returns false.
        return item.getExpanded() && (event.getAction() == MotionEvent.ACTION_DOWN);
    }
}
