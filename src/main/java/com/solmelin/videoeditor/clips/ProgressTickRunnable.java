/*
 * Runs the editor's time update with the current clock, but only while the editor is active.
 */
package com.solmelin.videoeditor.clips;

final class ProgressTickRunnable implements Runnable {
	ProgressTickRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		if (this.player.active)
			VideoEditor.doUpdateTime(this.player,
					System.currentTimeMillis());
	}

	final VideoEditor player;
}
