package org.zenritec.onlinemusiclibrary.music.expandablelist;

/**
 * Runnable posted by ExpandableLayoutItem.expand; it clears the item's animating lock after the
 * duration.
 */
final class ItemExpandEndRunnable implements Runnable {

    final ExpandableLayoutItem item;

    ItemExpandEndRunnable(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        item.animating = false;
    }
}
