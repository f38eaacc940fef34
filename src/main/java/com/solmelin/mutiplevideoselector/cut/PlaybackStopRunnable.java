package com.solmelin.mutiplevideoselector.cut;

final class PlaybackStopRunnable implements Runnable {
    final PlaybackTickRunnable tickRunnable;

    PlaybackStopRunnable(PlaybackTickRunnable runnable) {
        tickRunnable = runnable;
    }

    @Override
    public final void run() {
        // Pauses exactly at endMs. Any failure here is swallowed without logging.
        try {
            tickRunnable.cutView.videoView.pause();
            tickRunnable.cutView.videoView.seekTo(tickRunnable.cutView.endMs);
        } catch (Exception e) {
        }
    }
}
