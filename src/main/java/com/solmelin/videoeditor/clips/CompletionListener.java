/*
 * Reacts to the end of a media clip while the editor is active in sequence mode. It pauses the
 * finished player, marks the editor as not running and cancels the queued tick. It then looks up
 * the current clip in the playlist. If that clip carries a transition other than the none
 * transition, the editor starts it; otherwise the time update runs immediately with the current
 * clock.
 */
package com.solmelin.videoeditor.clips;

import android.media.MediaPlayer;

import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.musicvideo.slideshowtemp.R;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
	CompletionListener(VideoEditor player) {
		this.player = player;
	}

	public final void onCompletion(MediaPlayer mp) {
		if ((this.player.active)
				&& (this.player.playMode == PlayMode.SEQUENCE)) {
			if (mp != null) {
				try {
					mp.pause();
				} catch (Exception pauseException) {
					pauseException.printStackTrace();
				} catch (Throwable pauseError) {
					pauseError.printStackTrace();
				}
			}
			// Clearing running and removing the queued tick first keeps the periodic tick from
			// driving playback while the next step is chosen.
			this.player.running = false;
			this.player.handler
					.removeCallbacks(this.player.tickRunnable);
			if ((this.player.active)
					&& (this.player.playMode == PlayMode.SEQUENCE)
					&& (this.player.playlist != null)) {
				InputRes res = this.player.playlist
						.getClipAt(this.player.index);
				// a clip with a transition hands over to the transition, otherwise advance directly
				if ((res != null)
						&& (res.getTransition() != null)
						&& (res.getTransition().nameResId != R.string.trans_none)) {
					this.player.startTransition();
				} else {
					VideoEditor.doUpdateTime(this.player,
							System.currentTimeMillis());
				}
			} else if ((this.player.playMode == PlayMode.SINGLE)
					&& (this.player.mediaPlayer != null)) {
				try {
					this.player.mediaPlayer
							.seekTo(this.player.seekPosition);
				} catch (Exception seekException) {
					seekException.printStackTrace();
				}
				if (this.player.callback != null)
					this.player.callback.onPlayingChanged(false);
			}
		}
	}

	final VideoEditor player;
}
