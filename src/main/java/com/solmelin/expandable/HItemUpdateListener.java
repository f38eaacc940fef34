/*
 * Callback with a single method, which HItemExpandAnimation calls on every frame of an item's
 * expansion.
 */
package com.solmelin.expandable;

public interface HItemUpdateListener {
    void onUpdate();
}
