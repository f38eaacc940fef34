/*
 * Runnable that clears an ExpandableLayoutHItem's animating flag; expand posts it to run once the
 * animation's duration has passed.
 */
package com.solmelin.expandable;

final class HItemExpandResetRunnable implements Runnable {

    final ExpandableLayoutHItem item;

    HItemExpandResetRunnable(final ExpandableLayoutHItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        item.animating = false;
    }
}
