/*
 * While the player is playing, passes the current wall-clock time in milliseconds to
 * updateProgress. Otherwise it does nothing.
 */
package com.solmelin.videoeditor.clips;

final class ProgressTickTask implements Runnable {
    final VideoEditor player;

    ProgressTickTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.playing) {
            long now = System.currentTimeMillis();
            player.updateProgress(now);
        }
    }
}
