/*
 * Wraps the editor's stop call so that it can be posted to a handler.
 */
package com.solmelin.videoeditor.clips;

final class CleanupRunnable implements Runnable {
	CleanupRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		this.player.stop();
	}

	final VideoEditor player;
}
