/*
 * Stops the owning editor unless its media player reports that it is still playing; a missing
 * player or a failing isPlaying check both count as not playing.
 */
package com.solmelin.videoeditor.clips;

final class CheckPlayingRunnable implements Runnable {
	CheckPlayingRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		boolean playing = false;
		if (this.player.mediaPlayer != null)
			try {
				playing = this.player.mediaPlayer.isPlaying();
			} catch (Exception e) {
			}
		if (!playing)
			this.player.stop();
	}

	final VideoEditor player;
}
