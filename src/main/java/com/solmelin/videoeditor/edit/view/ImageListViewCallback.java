/*
 * Events an image list view reports to its owner, given by position where one applies.
 */
package com.solmelin.videoeditor.edit.view;

public interface ImageListViewCallback {
    void onItemUpdated(int position);
    void onItemSelected(int position);
    void onDragStarted();
    void onDragFinished();
    void onActionClicked();
}
