/*
 * Sets the given item's animating field back to false whenever run is called, and holds no other
 * state.
 */
package com.solmelin.expandable;

final class ResetAnimatingTask implements Runnable {

    /**
     * Instance of ExpandableLayoutItem.
     */
    final ExpandableLayoutItem item;

    ResetAnimatingTask(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        item.animating = false;
    }
}
