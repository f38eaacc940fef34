/*
 * Reports loading as stopped to the player's callback when one is set, whatever the player's
 * playing state.
 */
package com.solmelin.videoeditor.clips;

final class ProgressListenerStopTask implements Runnable {
    final VideoEditor player;

    ProgressListenerStopTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.callback != null) {
            player.callback.onLoadingChanged(false);
        }
    }
}
