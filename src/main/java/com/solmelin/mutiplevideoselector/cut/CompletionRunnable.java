/*
 * Runs on the view's handler after playback reaches the end of the file, as posted by
 * PlaybackCompletionListener. When both videoView and videoPath are set, it shows the play button,
 * moves seekSplitLine back to the left edge, pauses and rewinds to startMs. Any exception is
 * printed and dropped.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.view.View;
import android.widget.FrameLayout;

final class CompletionRunnable implements Runnable {
    final PlaybackCompletionListener completionListener;

    CompletionRunnable(PlaybackCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public final void run() {
        if (completionListener.cutView.videoView != null) {
            if (completionListener.cutView.videoPath != null) {
                try {
                    completionListener.cutView.playButton.setVisibility(View.VISIBLE);
                    if (completionListener.cutView.seekSplitLine != null) {
                        // The cast needs seekSplitLine's layout params to be FrameLayout ones;
                        // otherwise the exception is caught below and the remaining steps are
                        // skipped.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) completionListener.cutView.seekSplitLine.getLayoutParams();
                        layoutParams.leftMargin = 0;
                        completionListener.cutView.seekSplitLine.setLayoutParams(layoutParams);
                    }

                    completionListener.cutView.videoView.pause();
                    // Rewinds to startMs so the next play starts at the range start.
                    completionListener.cutView.videoView.seekTo(completionListener.cutView.startMs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
