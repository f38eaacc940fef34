/*
 * Finishes a start request: it prepares the editor, clears the starting flag, and starts the media
 * player with progress updates only when the editor is active, has a playlist and sits at index 0,
 * and that clip has type 0. Every other outcome, including a start that throws, reports
 * onPlayingChanged(false) when a callback is set.
 */
package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.resouce.InputRes;

final class StartPlaybackRunnable implements Runnable {
	StartPlaybackRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		this.player.prepareStart();
		// starting is cleared before the checks, so it is false on every path out.
		this.player.starting = false;
		if (this.player.playlist == null || !this.player.active) {
			if (this.player.callback != null)
				this.player.callback.onPlayingChanged(false);
		} else {
			final InputRes firstRes = this.player.playlist.getClipAt(this.player.index);
			if ((this.player.index == 0) && (firstRes != null)
					&& (firstRes.type == 0)) {
				if (this.player.active) {
					if (this.player.mediaPlayer != null) {
						try {
							this.player.mediaPlayer.start();
							VideoEditor.startProgressUpdates(this.player);
						} catch (Exception e) {
							e.printStackTrace();
							if (this.player.callback != null)
								this.player.callback.onPlayingChanged(false);
						}
					} else {
						if (this.player.callback != null)
							this.player.callback.onPlayingChanged(false);
					}
				} else {
					if (this.player.callback != null)
						this.player.callback.onPlayingChanged(false);
				}
			} else {
				if (this.player.callback != null)
					this.player.callback.onPlayingChanged(false);
			}
		}
	}

	final VideoEditor player;
}
