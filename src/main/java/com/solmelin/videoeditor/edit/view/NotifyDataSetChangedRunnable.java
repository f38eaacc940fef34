/*
 * Redraws the ImageListView adapter after a clip move, reaching the view through the move callback
 * and drag listener that posted it. A null adapter is skipped.
 */
package com.solmelin.videoeditor.edit.view;

final class NotifyDataSetChangedRunnable implements Runnable {
    final ImageListViewMoveCallback parent;

    NotifyDataSetChangedRunnable(ImageListViewMoveCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (parent.parent.listView.adapter != null) {
            parent.parent.listView.adapter.notifyDataSetChanged();
        }
    }
}
