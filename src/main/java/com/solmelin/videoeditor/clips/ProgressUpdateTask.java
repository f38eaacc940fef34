/*
 * Passes the current wall-clock time in milliseconds to the player's updateProgress every time,
 * whether it is playing or not.
 */
package com.solmelin.videoeditor.clips;

final class ProgressUpdateTask implements Runnable {
    final VideoEditor player;

    ProgressUpdateTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        player.updateProgress(now);
    }
}
