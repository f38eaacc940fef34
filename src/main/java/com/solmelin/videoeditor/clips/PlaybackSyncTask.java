/*
 * A runnable that hands control to the player's syncPlayback each time it is run.
 */
package com.solmelin.videoeditor.clips;

final class PlaybackSyncTask implements Runnable {
    final VideoEditor player;

    PlaybackSyncTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        player.syncPlayback();
    }
}
