/*
 * A runnable that calls the player's resetPlayback each time it is run.
 */
package com.solmelin.videoeditor.clips;

final class PlaybackResetTask implements Runnable {
    final VideoEditor player;

    PlaybackResetTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        player.resetPlayback();
    }
}
