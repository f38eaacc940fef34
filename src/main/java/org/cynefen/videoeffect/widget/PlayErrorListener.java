package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class PlayErrorListener implements MediaPlayer.OnErrorListener {

	final PlayAudioRunnable listener;

	PlayErrorListener(final PlayAudioRunnable listener) {
		super();
		this.listener = listener;
	}

	/**
	 * Releases and nulls the audio player even if release throws; returning false also triggers
	 * its completion callback.
	 */
	@Override
	public final boolean onError(final MediaPlayer mp, int what, int extra) {

		if (listener.videoView.audioPlayer != null) {
			try {
				listener.videoView.audioPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				listener.videoView.audioPlayer = null;
			}
		}
		return false;
	}
}
