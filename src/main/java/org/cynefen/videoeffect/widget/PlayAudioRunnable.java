/*
 * Keeps the background audio player in step with the video player. The audio player lives on the
 * VideoShowView2 and is created from path on the first run that needs it, then reused by later
 * runs. Any exception releases that player and clears the field, so the next run builds a new one
 * from path.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Starts background audio at startPosition only while the video is playing; otherwise pauses it.
 */
final class PlayAudioRunnable implements Runnable{

	final VideoShowView2 videoView;
	final String path;
	final int startPosition;

	PlayAudioRunnable(final VideoShowView2 videoView, final String path,
			int startPosition) {
		super();
		this.videoView = videoView;
		this.path = path;
		this.startPosition = startPosition;
	}

	@Override
	public final void run() {
		try {
			// Stays 0 when the duration is not positive, so the callback still receives a usable
			// percentage.
			int progress = 0;

			if (path != null && videoView.videoPlayer != null
					&& videoView.videoPlayer.isPlaying()) {
				if (videoView.audioPlayer == null) {
					videoView.audioPlayer = MediaPlayer.create(videoView.context,
							Uri.parse(path));
					videoView.audioPlayer.setOnErrorListener(new PlayErrorListener(this));
				}

				// A reused player may be mid-track, so position 0 is sought as well.
				if (startPosition >= 0) {
					videoView.audioPlayer.seekTo(startPosition);
				}
				videoView.audioPlayer.setVolume(videoView.volume, videoView.volume);
				if (videoView.playbackCallback != null) {
					if (videoView.audioPlayer.getDuration() > 0) {
						// Rounded percentage of the track already played: startPosition 15000 on a
						// 60000 ms track gives 15000 / 60000 * 100 + 0.5 = 25.5, which the int
						// cast truncates to 25.
						progress = (int) (startPosition * 1.f
								/ (videoView.audioPlayer.getDuration() * 1.f) * 100 + 0.5f);
					}
					if (videoView.playbackCallback != null) {
						videoView.playbackCallback.onProgressChanged(startPosition,
								videoView.audioPlayer.getDuration(), progress,
								videoView.volume, videoView.volume);
					}
				}
				videoView.audioPlayer.start();
			} else {
				if (videoView.audioPlayer != null) {
					videoView.audioPlayer.pause();
				}
			}
		} catch (Exception e) {
			if (videoView.audioPlayer != null) {
				videoView.audioPlayer.release();
				videoView.audioPlayer = null;
			}
		}
	}
}
