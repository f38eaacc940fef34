/*
 * When a MediaPlayer finishes, posts a LoopCompletionRunnable to the view's handler, so
 * resetPlayback runs on that handler; it does nothing for a null player or once the view is
 * destroyed.
 */
package org.cynefen.videoeffect.widget;

import android.media.MediaPlayer;

final class LoopCompletionListener implements MediaPlayer.OnCompletionListener{
	
  final VideoShowView2 videoView;
  LoopCompletionListener(VideoShowView2 videoView) {
	super();
	this.videoView = videoView;
}

@Override
  public final void onCompletion(MediaPlayer receiver) {
	  if(receiver == null)
		{
			return;
		}
		if(videoView.isDestroyed)
		{
			return;
		}
	videoView.handler.post(new LoopCompletionRunnable(this));
  }
}
