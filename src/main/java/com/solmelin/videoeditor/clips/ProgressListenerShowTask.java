/*
 * Tells the player's callback that loading has started, but only when a callback is set and the
 * player is playing.
 */
package com.solmelin.videoeditor.clips;

final class ProgressListenerShowTask implements Runnable {
    final VideoEditor player;

    ProgressListenerShowTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.callback != null && player.playing) {
            player.callback.onLoadingChanged(true);
        }
    }
}
