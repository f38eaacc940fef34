/*
 * Collapses queued seeks. When a seek completes, it clears isSeeking and posts a seek to the
 * newest queued position only, then drops the rest; a queue of 100, 900, 400 leads to one seek to
 * 400.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener{

	final VideoShowView2 videoView;

	SeekCompleteListener(VideoShowView2 videoView) {
		super();
		this.videoView = videoView;
	}

	@Override
	public final void onSeekComplete(final MediaPlayer receiver) {
		videoView.isSeeking = false;
		if (videoView.pendingSeekPositions != null && videoView.pendingSeekPositions.size() > 0) {
			final int position = videoView.pendingSeekPositions.get(videoView.pendingSeekPositions.size() - 1);
			videoView.pendingSeekPositions.clear();
			videoView.handler.post(new SeekRunnable(this, position));
		}
	}
}
