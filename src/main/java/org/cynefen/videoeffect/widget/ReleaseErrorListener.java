/*
 * Error listener that releases the separate audio player and clears the field even when release
 * throws. It returns false, so the failing player also calls its completion listener.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class ReleaseErrorListener implements MediaPlayer.OnErrorListener{

	final VideoShowView2 videoView;
	ReleaseErrorListener(final VideoShowView2 videoView) {
		super();
		this.videoView = videoView;
	}

	@Override
	public final boolean onError(final MediaPlayer mp, int what, int extra) {
		if(videoView.audioPlayer != null)
	  	 {
	  		 try {
				videoView.audioPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				videoView.audioPlayer = null;
			}
	  	 }
		return false;
	}
}
