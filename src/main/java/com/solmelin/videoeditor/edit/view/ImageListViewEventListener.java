/*
 * Applies drag-and-drop reordering in an ImageListView grid to its clip manager. A drop with both
 * indexes below the clip count queues the move, and ImageListViewMoveCallback refreshes the
 * adapter when the move completes. The callback hears onDragFinished right after queuing, before
 * the move is done.
 */
package com.solmelin.videoeditor.edit.view;

import org.cynefen.slideshow.edit.view.DragGridCallback;

final class ImageListViewEventListener implements DragGridCallback {

    final ImageListView listView;

    ImageListViewEventListener(ImageListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onDragMove(int srcIndex, int destIndex) {
        if (listView.clipManager == null) {
            return;
        }
        int clipCount = listView.clipManager.getClipCount();
        if (destIndex < clipCount && srcIndex < clipCount) {
            listView.clipManager.queueMoveClip(srcIndex, destIndex, new ImageListViewMoveCallback(this));
            if (listView.callback != null) {
                listView.callback.onDragFinished();
            }
        }
    }

    @Override
    public final void onDragStart() {
        if (listView.callback != null) {
            listView.callback.onDragStarted();
        }
    }

    @Override
    public final void onDragEnd() {
        // The refresh at drag end redraws the rows whether or not a move was queued.
        if (listView.adapter != null) {
            listView.adapter.notifyDataSetChanged();
        }
    }
}
