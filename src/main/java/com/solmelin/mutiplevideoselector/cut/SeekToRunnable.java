/*
 * Seeks videoView to a fixed position when run from a queue. Any exception, including one from a
 * null videoView, is printed and dropped.
 */
package com.solmelin.mutiplevideoselector.cut;

final class SeekToRunnable implements Runnable {
    final MV_VideoCutView cutView;
    final int position;

    SeekToRunnable(MV_VideoCutView view, int i) {
        cutView = view;
        position = i;
    }

    @Override
    public final void run() {
        try {
            cutView.videoView.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
