package com.solmelin.lib.view;

/**
 * Told when an item is taken out of a selection, before it leaves the list.
 */
public interface OnItemRemovedListener {
    void onItemRemoved();
}
