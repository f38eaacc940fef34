/*
 * Builds or tears down the editor's next media player on the thread that runs it. With a path, it
 * creates the player if none exists, seeks to the start position, applies the editor volume to
 * both channels, reports the music start, records the duration if none is known yet, and starts
 * the player if the editor is playing. A null path resets and releases any next player. Any
 * exception releases the new player and clears the field.
 */
package com.solmelin.videoeditor.clips;

import android.media.MediaPlayer;
import android.net.Uri;

final class CreatePlayerRunnable implements Runnable {
	CreatePlayerRunnable(VideoEditor player,
			String path, int position) {
		this.player = player;
		this.path = path;
		this.position = position;
	}

	public final void run() {
		try {
			if (this.path != null) {
				if (this.player.newPlayer == null)
					try {
						this.player.newPlayer = MediaPlayer.create(
								this.player.context, Uri.parse(this.path));
					} catch (Exception createException) {
						createException.printStackTrace();
						// A creation failure clears pendingPlayer and returns before any seek or
						// volume work.
						this.player.pendingPlayer = null;
						return;
					}
				if (this.position > 0)
					this.player.newPlayer.seekTo(this.position);
				MediaPlayer mediaPlayer = this.player.newPlayer;
				float volume = this.player.volume;
				mediaPlayer.setVolume(volume, volume);
				if (this.player.callback != null) {
					// The percent is the rounded share of the duration at the start position:
					// position 30000 of duration 120000 gives 30000/120000*100+0.5 = 25.5,
					// truncated to 25; a non-positive duration leaves it at 0.
					int percent = 0;
					if (this.player.newPlayer.getDuration() > 0)
						percent = (int) (this.position * 1.0F
								/ (this.player.newPlayer.getDuration() * 1.0F)
								* 100.0F + 0.5F);
					if (this.player.callback != null) {
						PlaybackCallback callback = this.player.callback;
						int duration = this.player.newPlayer
								.getDuration();
						float leftVolume = this.player.volume;
						callback.onMusicStarted(this.position,
								duration, percent, leftVolume, leftVolume);
					}
				}
				// -1 marks an unknown duration, so only the first player's duration is stored
				// here, and later calls keep it.
				if (this.player.duration == -1)
					this.player.duration = this.player.newPlayer
							.getDuration();
				if (this.player.isPlaying())
					this.player.newPlayer.start();
			} else {
				if (this.player.newPlayer != null) {
					this.player.newPlayer.reset();
					this.player.newPlayer.release();
					this.player.newPlayer = null;
				}
			}
		} catch (Exception e) {
			// The finally block clears newPlayer even when release throws, so a broken instance is
			// not reused.
			if (this.player.newPlayer != null)
				try {
					this.player.newPlayer.release();
				} catch (Exception releaseException) {
					releaseException.printStackTrace();
				} finally {
					this.player.newPlayer = null;
				}
		}
	}

	final VideoEditor player;
	final String path;
	final int position;
}
