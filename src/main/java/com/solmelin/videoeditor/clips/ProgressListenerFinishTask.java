/*
 * Tells the player's callback that loading has ended, but only when a callback is set and the
 * player is still playing.
 */
package com.solmelin.videoeditor.clips;

final class ProgressListenerFinishTask implements Runnable {
    final VideoEditor player;

    ProgressListenerFinishTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.callback != null && player.playing) {
            player.callback.onLoadingChanged(false);
        }
    }
}
