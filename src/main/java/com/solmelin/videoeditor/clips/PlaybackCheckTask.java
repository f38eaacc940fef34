/*
 * A runnable that resets the player's playback whenever the media player is missing, is not
 * playing, or throws when asked. A playing player is left alone.
 */
package com.solmelin.videoeditor.clips;

final class PlaybackCheckTask implements Runnable {
    final VideoEditor player;

    PlaybackCheckTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        boolean playing = false;
        if (player.mediaPlayer != null) {
            try {
                playing = player.mediaPlayer.isPlaying();
            } catch (Exception ignored) {}
        }
        if (!playing) {
            player.resetPlayback();
        }
    }
}
