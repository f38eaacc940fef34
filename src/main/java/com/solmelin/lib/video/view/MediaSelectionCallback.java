package com.solmelin.lib.video.view;

/**
 * Told when the delete button of a selected item is tapped, before the item leaves the list.
 */
public interface MediaSelectionCallback {
    void onItemDeleted();
}
