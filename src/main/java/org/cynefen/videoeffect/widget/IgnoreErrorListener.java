/*
 * MediaPlayer error listener that returns true for every error, which marks the error handled, so
 * the player does not go on to call its completion listener.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class IgnoreErrorListener implements MediaPlayer.OnErrorListener{

	final VideoShowView2 videoView;
	IgnoreErrorListener(VideoShowView2 videoView) {
		super();
		this.videoView = videoView;
	}

	@Override
	public final boolean onError(MediaPlayer receiver, int what, int extra) {
          return true;
	}
}
