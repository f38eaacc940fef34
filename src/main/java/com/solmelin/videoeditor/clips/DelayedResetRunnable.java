/*
 * Reports playback as stopped, resets the editor and cancels its pending steps, then restarts
 * playback from position zero 200 ms later through DelayedSeekRunnable; exceptions are printed and
 * swallowed.
 */
package com.solmelin.videoeditor.clips;

final class DelayedResetRunnable implements Runnable {
	DelayedResetRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		try {
			if (this.player.callback != null)
				this.player.callback.onPlayingChanged(false);
			this.player.reset();
			VideoEditor.cancelPendingSteps(this.player);
			if (this.player.handler != null) {
				this.player.handler.postDelayed(new DelayedSeekRunnable(
						this), 200L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final VideoEditor player;
}
