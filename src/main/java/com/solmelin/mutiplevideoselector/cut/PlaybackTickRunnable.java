package com.solmelin.mutiplevideoselector.cut;

final class PlaybackTickRunnable implements Runnable {
    final MV_VideoCutView cutView;

    PlaybackTickRunnable(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final void run() {
        // Without a path or durationProvider, the tick ends and is not rescheduled.
        if (cutView.videoPath != null) {
            if (cutView.durationProvider != null) {
                try {
                    if (cutView.videoView != null) {
                        int currentPosition = cutView.videoView.getCurrentPosition();
                        // At or past the end, playback pauses, snaps to endMs, and the tick
                        // loop stops.
                        if (currentPosition >= cutView.endMs) {
                            cutView.videoView.pause();
                            cutView.videoView.seekTo(cutView.endMs);
                        } else {
                            cutView.updateProgressLine();
                            // Close to the end of the range: stop exactly when it is reached
                            if (cutView.endMs - currentPosition < 200) {
                                // The delay equals the remaining time. For example, endMs
                                // 5000 and position 4880 stop it after 120 ms.
                                cutView.handler.postDelayed(new PlaybackStopRunnable(this), (cutView.endMs - currentPosition));
                            }

                            // The tick reschedules itself only while playing.
                            if (cutView.videoView.isPlaying()) {
                                cutView.schedulePlaybackTick();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
