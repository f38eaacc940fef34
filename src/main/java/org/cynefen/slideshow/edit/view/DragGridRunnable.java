/*
 * Runnable that begins a drag on the grid: it calls startDragging, vibrates for 50 ms, hides the
 * pressed item, and draws the drag image at the recorded down point.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class DragGridRunnable implements Runnable {

    final DragGridView dragGridView;

    DragGridRunnable(DragGridView dragGridView) {
        this.dragGridView = dragGridView;
    }

    @Override public final void run() {
        DragGridView.startDragging(dragGridView);
        dragGridView.vibrator.vibrate(50);
        dragGridView.dragView.setVisibility(View.INVISIBLE);
        DragGridView.createDragImage(dragGridView, dragGridView.dragBitmap, dragGridView.downX, dragGridView.downY);
    }
}
