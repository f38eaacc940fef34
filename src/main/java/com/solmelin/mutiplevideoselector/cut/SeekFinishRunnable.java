/*
 * Runs after a seek completes. If seeks were queued in the meantime, it keeps only the newest,
 * empties the queue and requests that one. The progress line is updated either way.
 */
package com.solmelin.mutiplevideoselector.cut;

final class SeekFinishRunnable implements Runnable {
    final SeekCompleteListener seekCompleteListener;

    SeekFinishRunnable(SeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public final void run() {
        if (seekCompleteListener.preparedListener.cutView.pendingSeekQueue != null && seekCompleteListener.preparedListener.cutView.pendingSeekQueue.size() > 0) {
            // Only the latest queued seek position matters
            int latestPosition = seekCompleteListener.preparedListener.cutView.pendingSeekQueue.get(seekCompleteListener.preparedListener.cutView.pendingSeekQueue.size() - 1);
            // Clearing before requestSeek drops the older positions. For example, a queue of 1200,
            // 1500 and 1800 leads to a single seek to 1800.
            seekCompleteListener.preparedListener.cutView.pendingSeekQueue.clear();
            seekCompleteListener.preparedListener.cutView.requestSeek(latestPosition);
        }

        seekCompleteListener.preparedListener.cutView.updateProgressLine();
    }
}
