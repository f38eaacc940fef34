package com.solmelin.expandable;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch Listener for the expandable item.
 */
final class ExpandableLayoutItemTouchListener implements View.OnTouchListener {

    /**
     * Instance of ExpandableLayoutItem serves as touchable items to be expanded.
     */
    final ExpandableLayoutItem item;

    ExpandableLayoutItemTouchListener(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // When the touch on an expanded item is released, collapse it and mark the touch as pending.
        boolean retValue = false;

        // Collapse starts on release, not on press, and pendingTouch keeps the scroll listeners
        // from showing this item again.
        if (item.getExpanded() && event.getAction() == MotionEvent.ACTION_UP) {
            item.collapse();
            item.pendingTouch = true;
        }
        // Consume the down event while the item is expanded.
        if (!item.getExpanded() || event.getAction() != MotionEvent.ACTION_DOWN) {
            retValue = false;
        } else {
            retValue = true;
        }

        return retValue;
    }
}
