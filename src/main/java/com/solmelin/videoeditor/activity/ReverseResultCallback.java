/*
 * Passes reverse events to the UI thread: an error, completion or progress report each post the
 * matching runnable through runOnUiThread.
 */
package com.solmelin.videoeditor.activity;

import com.solmelin.mediautils.video.ReverseProgressListener;

final class ReverseResultCallback implements ReverseProgressListener {
    final VideoReverseActivity activity;

    ReverseResultCallback(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConvertError(int error) {
        activity.runOnUiThread(new ReverseFailureRunnable(this, error));
    }

    @Override
    public final void onConvertDone() {
        activity.runOnUiThread(new ReverseSuccessRunnable(this));
    }

    @Override
    public final void onConvertProgress(int percent) {
        // pendingSeek holds the last percent posted, so repeats are dropped. Reporting 42 twice
        // posts only once, and a change to 43 posts again.
        if (percent != activity.pendingSeek) {
            activity.pendingSeek = percent;
            activity.runOnUiThread(new ReverseProgressRunnable(this, percent));
        }
    }
}
