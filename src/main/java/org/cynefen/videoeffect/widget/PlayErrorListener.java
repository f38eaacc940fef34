/*
 * Error listener for the background audio player. It releases the player and clears the shared
 * field even if release throws, then returns false, so the player also calls its completion
 * listener.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class PlayErrorListener implements MediaPlayer.OnErrorListener {

	final PlayAudioRunnable task;

	PlayErrorListener(final PlayAudioRunnable task) {
		super();
		this.task = task;
	}

	@Override
	public final boolean onError(final MediaPlayer mp, int what, int extra) {

		if (task.videoView.audioPlayer != null) {
			try {
				task.videoView.audioPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				task.videoView.audioPlayer = null;
			}
		}
		return false;
	}
}
