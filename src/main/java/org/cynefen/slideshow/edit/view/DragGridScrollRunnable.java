/*
 * Auto-scroll step during a drag: past bottomEdge or topEdge it reposts itself every 25 ms,
 * otherwise it cancels pending runs; each step moves the drag item.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class DragGridScrollRunnable implements Runnable {

    final DragGridView dragGridView;

    DragGridScrollRunnable(DragGridView dragGridView) {
        this.dragGridView = dragGridView;
    }

    @Override public final void run() {
        final int dy;
        if (dragGridView.moveY > dragGridView.bottomEdge) {
            // An offset 80 above the item's current top scrolls down; 80 below scrolls up.
            dy = -80;
            dragGridView.handler.postDelayed(dragGridView.scrollRunnable, 25);
        } else if (dragGridView.moveY < dragGridView.topEdge) {
            dy = 80;
            dragGridView.handler.postDelayed(dragGridView.scrollRunnable, 25);
        } else {
            dy = 0;
            dragGridView.handler.removeCallbacks(dragGridView.scrollRunnable);
        }

        dragGridView.moveDragItem(dragGridView.moveX, dragGridView.moveY);

        // Null when the dragged item is off screen; then no scroll happens.
        View oldView = dragGridView.getChildAt(dragGridView.dragPosition - dragGridView.getFirstVisiblePosition());
        if (oldView != null) {
            dragGridView.smoothScrollToPositionFromTop(dragGridView.dragPosition, dy + oldView.getTop());
        }
    }
}
