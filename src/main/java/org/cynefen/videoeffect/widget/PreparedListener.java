/*
 * When the video player is prepared, lets the view handle it, resets playback, then notifies
 * playbackCallback, which must be non-null by this point.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener{

	final VideoShowView2 videoView;
	PreparedListener(VideoShowView2 videoView) {
		super();
		this.videoView = videoView;
	}

	@Override
	public final void onPrepared(MediaPlayer receiver) {
		videoView.handlePrepared();
		videoView.resetPlayback();
		videoView.playbackCallback.onPrepared();
	}

}
