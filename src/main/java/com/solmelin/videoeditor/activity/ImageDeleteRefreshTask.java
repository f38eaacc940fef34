/*
 * Posted by ImageDeleteListener once a deletion finishes. It updates the timeline first. Then, for
 * the grid and the thumbView separately, it calls reset before refresh, and a missing view is
 * skipped without affecting the other.
 */
package com.solmelin.videoeditor.activity;

import android.util.Log;

final class ImageDeleteRefreshTask implements Runnable {
    final ImageDeleteListener listener;

    ImageDeleteRefreshTask(ImageDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        VideoEditorActivity.updateTimeline(this.listener.activity);
        if (this.listener.activity.gridView != null) {
            this.listener.activity.gridView.reset();
            Log.i("SlideShow", "onImageListViewItemDelete updateGridView");
            this.listener.activity.gridView.refresh();
        }
        if (this.listener.activity.thumbView != null) {
            this.listener.activity.thumbView.reset();
            this.listener.activity.thumbView.refresh();
        }
    }
}
