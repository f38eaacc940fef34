/*
 * A runnable that calls the player's refreshPlayback each time it is run.
 */
package com.solmelin.videoeditor.clips;

final class PlaybackRefreshTask implements Runnable {
    final VideoEditor player;

    PlaybackRefreshTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        player.refreshPlayback();
    }
}
