/*
 * Posted task whose only work is stopping the owning editor.
 */
package com.solmelin.videoeditor.clips;

final class ReleaseRunnable implements Runnable {
	ReleaseRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		this.player.stop();
	}

	final VideoEditor player;
}
