/*
 * Runs when the editor's media player finishes preparing. It marks the player prepared and
 * resolves the start position. It then resumes at the editor's seek position, or lets the editor
 * seek the video in sequence mode, or seeks and starts directly.
 */
package com.solmelin.videoeditor.clips;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
	PreparedListener(VideoEditor player, int seekPosition) {
		this.player = player;
		this.seekPosition = seekPosition;
	}

	public final void onPrepared(MediaPlayer mp) {
		this.player.prepared = true;
		int position = this.seekPosition;
		// -1 means: use the player's current seek position
		if (this.seekPosition == -1)
			position = this.player.seekPosition;
		if (this.player.resumeOnPrepare) {
			try {
				this.player.mediaPlayer
						.seekTo(this.player.seekPosition);
				this.player.mediaPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (this.player.playMode == PlayMode.SEQUENCE) {
			this.player.seekVideo(position);
		} else {
			// Positions below 90 ms are raised to 90, so a request for 0 starts playback at 90 ms.
			if (position < 90)
				this.player.mediaPlayer.seekTo(90);
			else
				this.player.mediaPlayer.seekTo(position);
			this.player.mediaPlayer.start();
		}
	}

	final int seekPosition;
	final VideoEditor player;
}
