/*
 * On video completion, posts a PlaybackCompletionRunnable to the view's handler to reset playback;
 * it does nothing for a null player or once the view is destroyed.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{
final VideoShowView2 videoView;

PlaybackCompletionListener(VideoShowView2 videoView) {
	super();
	this.videoView = videoView;
}

@Override
public final void onCompletion(final MediaPlayer receiver) {
	if(receiver == null)
	{
		return;
	}
	if(videoView.isDestroyed)
	{
		return;
	}
  videoView.handler.post(new PlaybackCompletionRunnable(this));
}
}
