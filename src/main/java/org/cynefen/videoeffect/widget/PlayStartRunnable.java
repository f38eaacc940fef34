/*
 * Starts playback in a fixed order: it shows the content view, prepares the video, then the audio
 * player, and starts playback. It then posts a DelayedSeekRunnable that seeks the video to 0 after
 * 200 ms. An exception at any step is printed and skips the remaining steps.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class PlayStartRunnable implements Runnable{
	  final VideoShowView2 videoView;

		PlayStartRunnable(VideoShowView2 videoView) {
			super();
			this.videoView = videoView;
		}
		@Override
		 public final void run()
		  {
			  try
			  {
				  videoView.contentView.setVisibility(View.VISIBLE);
				  videoView.preparePlayback();
				  videoView.prepareAudioPlayer();
				  videoView.startPlayback();
				  if(videoView.handler != null)
				  {
					  videoView.handler.postDelayed(new DelayedSeekRunnable(this) , 200L);
				  }
			  }
			  catch(Exception e)
			  {
				  e.printStackTrace();
			  }
		  }
	}
