/*
 * Runnable whose only work is calling stop on the owning editor.
 */
package com.solmelin.videoeditor.clips;

final class ClearRunnable implements Runnable {
	ClearRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		this.player.stop();
	}

	final VideoEditor player;
}
