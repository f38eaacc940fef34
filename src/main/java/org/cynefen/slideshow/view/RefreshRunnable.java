/*
 * Posted by ListLoadCallback for type 1 once both bitmaps are usable; refreshes the controller.
 */
package org.cynefen.slideshow.view;

final class RefreshRunnable implements Runnable {
    final ListLoadCallback wrapper;

    RefreshRunnable(ListLoadCallback wrapper) {
        super();
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        wrapper.owner.refresh();
    }
}
