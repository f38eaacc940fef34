/*
 * Stops the editor, then tells the callback, if one is set, that playback has stopped.
 */
package com.solmelin.videoeditor.clips;

final class FinishRunnable implements Runnable {
	FinishRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		this.player.stop();
		if (this.player.callback != null)
			this.player.callback.onPlayingChanged(false);
	}

	final VideoEditor player;
}
