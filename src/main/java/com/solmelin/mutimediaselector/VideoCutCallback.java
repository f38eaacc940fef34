/*
 * The listener that the cut view reports to. An update adds the cut video to the selection, and
 * both the update and done callbacks post a Runnable that hides the cut view on the UI thread.
 */
package com.solmelin.mutimediaselector;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.cut.VideoCutListener;

final class VideoCutCallback implements VideoCutListener {

    final MultiVideoImageSelectorActivity activity;
    VideoCutCallback(MultiVideoImageSelectorActivity activity) {
        this.activity = activity;
    }    @Override
    public final void onVideoCutUpdate(final LHHVideoMediaItem videoItem) {
        if (activity.selectedView != null &&
            videoItem != null) {
            activity.selectedView.addItem(videoItem);
        }

        // The cut view is hidden even when no item was added.
        activity.runOnUiThread(new HideCutViewOnUpdate(this));
    }

    @Override
    public final void onVideoCutDone() {
        activity.runOnUiThread(new HideCutViewOnEnd(this));
    }
}
