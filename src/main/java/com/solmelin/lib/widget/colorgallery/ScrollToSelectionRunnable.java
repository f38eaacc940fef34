/*
 * Posted by LHHColorGalleryView to scroll its selected colour to the middle on a later UI turn.
 */
package com.solmelin.lib.widget.colorgallery;

final class ScrollToSelectionRunnable implements Runnable {

    final LHHColorGalleryView owner;

    ScrollToSelectionRunnable(LHHColorGalleryView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.scrollToSelection();
    }
}
