/*
 * Runnable that clears the animating flag of the ExpandableLayoutItem it was built with, each time
 * it runs.
 */
package com.solmelin.expandable;

final class ResetAnimatingRunnable implements Runnable {

    /**
     * The ExpandableLayoutItem instance.
     */
    final ExpandableLayoutItem item;

    ResetAnimatingRunnable(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        item.animating = false;
    }
}
