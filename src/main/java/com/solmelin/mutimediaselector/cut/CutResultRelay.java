/*
 * Turns the cut view's CutResultListener calls into VideoCutListener calls: the onCutCompleted
 * without arguments becomes onVideoCutDone, and the one with a media item becomes onVideoCutUpdate
 * with that item.
 */
package com.solmelin.mutimediaselector.cut;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutiplevideoselector.cut.CutResultListener;

/**
 * Passes the results of the cut view on to a VideoCutListener.
 */
final class CutResultRelay implements CutResultListener {

    final VideoCutListener listener;

    CutResultRelay(VideoCutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCutCompleted() {
        listener.onVideoCutDone();
    }

    @Override
    public final void onCutCompleted(LHHVideoMediaItem mediaItem) {
        listener.onVideoCutUpdate(mediaItem);
    }
}
