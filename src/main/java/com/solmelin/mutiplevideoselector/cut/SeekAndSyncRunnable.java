package com.solmelin.mutiplevideoselector.cut;

final class SeekAndSyncRunnable implements Runnable {
    final MV_VideoCutView cutView;
    final int position;

    SeekAndSyncRunnable(MV_VideoCutView view, int i) {
        cutView = view;
        position = i;
    }

    @Override
    public final void run() {
        try {
            // Pending callbacks are cleared before the seek, so earlier posted work does not
            // follow it.
            cutView.clearPendingCallbacks();
            cutView.lastSeekPosition = position;
            cutView.videoView.seekTo(position);
            // The progress refresh runs 50 ms after the seek, not immediately.
            cutView.handler.postDelayed(new SyncRunnable(this), 50L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
