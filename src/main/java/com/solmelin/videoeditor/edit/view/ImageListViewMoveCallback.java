/*
 * Runs when a queued clip move finishes. It posts NotifyDataSetChangedRunnable to the list view's
 * handler so the grid is redrawn on that handler's thread, and skips the refresh when there is no
 * handler.
 */
package com.solmelin.videoeditor.edit.view;

import com.solmelin.videoeditor.clips.DoneCallback;

final class ImageListViewMoveCallback implements DoneCallback {
    final ImageListViewEventListener parent;

    ImageListViewMoveCallback(ImageListViewEventListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDone() {
        if (parent.listView.handler != null) {
            parent.listView.handler.post(new NotifyDataSetChangedRunnable(this));
        }
    }
}
