/*
 * Stops the owning editor when run, so the stop can be posted to a handler.
 */
package com.solmelin.videoeditor.clips;

final class ResetRunnable implements Runnable {
	ResetRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		this.player.stop();
	}

	final VideoEditor player;
}
