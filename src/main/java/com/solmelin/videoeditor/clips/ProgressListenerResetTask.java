/*
 * Reports loading as finished to the player's callback when one is set, regardless of the playing
 * state.
 */
package com.solmelin.videoeditor.clips;

final class ProgressListenerResetTask implements Runnable {
    final VideoEditor player;

    ProgressListenerResetTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.callback != null) {
            player.callback.onLoadingChanged(false);
        }
    }
}
