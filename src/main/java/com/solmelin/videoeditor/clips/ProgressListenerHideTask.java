/*
 * Tells the player's callback that loading has ended, whether or not it is playing, as long as a
 * callback is set.
 */
package com.solmelin.videoeditor.clips;

final class ProgressListenerHideTask implements Runnable {
    final VideoEditor player;

    ProgressListenerHideTask(VideoEditor editor) {
        player = editor;
    }

    @Override
    public final void run() {
        if (player.callback != null) {
            player.callback.onLoadingChanged(false);
        }
    }
}
