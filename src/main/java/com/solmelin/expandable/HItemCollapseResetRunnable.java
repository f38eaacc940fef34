/*
 * Runnable that clears an ExpandableLayoutHItem's animating flag; collapse posts it to run once
 * the animation's duration has passed.
 */
package com.solmelin.expandable;

final class HItemCollapseResetRunnable implements Runnable {

    final ExpandableLayoutHItem item;

    HItemCollapseResetRunnable(final ExpandableLayoutHItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        item.animating = false;
    }
}
