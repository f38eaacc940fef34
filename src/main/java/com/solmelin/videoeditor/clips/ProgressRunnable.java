/*
 * Periodic progress check for the editor's playback. While the editor is active and playing, it
 * limits refresh and tick callbacks to one per second and reschedules itself. It hands not-playing
 * states to the editor and stops updates once the editor is inactive. A failure reposts the check
 * after 10 ms.
 */
package com.solmelin.videoeditor.clips;

final class ProgressRunnable implements Runnable {
	ProgressRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		try {
			if (this.player.active) {
				if ((this.player.mediaPlayer != null)
						&& (this.player.isPlaying())) {
					// Example: trackDuration 5000 and seekPosition 4950 leave 50, which is not
					// over 100, so playback stops.
					if (this.player.trackDuration
							- this.player.seekPosition > 100) {
						// Within 150 ms of the track end nothing is rescheduled, and this loop
						// ends.
						if (this.player.mediaPlayer.getCurrentPosition() + 150
								< this.player.trackDuration) {
							long now = System.currentTimeMillis();
							if (now - this.player.lastUpdateTime > 1000L) {
								this.player.lastUpdateTime = now;
								if ((this.player.refreshListener != null)
										&& (this.player.refreshSource != null))
									try {
										this.player.refreshListener.refresh();
									} catch (Exception refreshException) {
										refreshException.printStackTrace();
									}
								if (this.player.callback != null)
									this.player.callback.onProgressTick();
							}
							VideoEditor.scheduleProgressCheck(this.player);
						}
					} else
						this.player.stop();
				} else {
					if (this.player.mediaPlayer == null)
						this.player.prepared = false;
					this.player.onNotPlaying();
				}
			} else
				this.player.stopProgressUpdates();
		} catch (Exception e) {
			this.player.handler.postDelayed(this.player.progressRunnable, 10L);
			e.printStackTrace();
		}
	}

	final VideoEditor player;
}
