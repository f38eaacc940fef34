/*
 * Seeks the player's media player to seekPosition and starts it. A missing player, a stopped state
 * or an exception during the seek or start falls back to resetPlayback.
 */
package com.solmelin.videoeditor.clips;

final class PlaybackSeekStartTask implements Runnable {
    final VideoEditor player;

    PlaybackSeekStartTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.mediaPlayer != null && !player.stopped) {
            try {
                // Positions below 100 are raised to 100, so 40 seeks to 100 while 2500 stays 2500.
                if (player.seekPosition < 100) {
                    player.mediaPlayer.seekTo(100);
                } else {
                    player.mediaPlayer.seekTo(player.seekPosition);
                }
                player.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                player.resetPlayback();
            }
        } else {
            player.resetPlayback();
        }
    }
}
