/*
 * Moves the player to the next index, but only while it is still playing and has more to play.
 * Otherwise it does nothing.
 */
package com.solmelin.videoeditor.clips;

final class PlaybackNextTask implements Runnable {
    final VideoEditor player;

    PlaybackNextTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.playing && player.hasMore) {
            player.playIndex(player.index + 1);
        }
    }
}
