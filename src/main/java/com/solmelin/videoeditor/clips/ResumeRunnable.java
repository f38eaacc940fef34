/*
 * Tells the callback that playback is running, but only while the editor is active.
 */
package com.solmelin.videoeditor.clips;

final class ResumeRunnable implements Runnable {
	ResumeRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		if (this.player.callback != null && this.player.active)
			this.player.callback.onPlayingChanged(true);
	}

	final VideoEditor player;
}
