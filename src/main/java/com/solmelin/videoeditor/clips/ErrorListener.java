/*
 * Flags a media error on the editor and returns false, which lets MediaPlayer go on to call its
 * completion listener.
 */
package com.solmelin.videoeditor.clips;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener {
	ErrorListener(VideoEditor player) {
		this.player = player;
	}

	public final boolean onError(MediaPlayer mp, int what, int extra) {
		this.player.hasError = true;
		return false;
	}

	final VideoEditor player;
}
