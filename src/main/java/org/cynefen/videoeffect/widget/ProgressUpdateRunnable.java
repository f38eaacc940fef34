/*
 * One progress tick for a VideoShowView2. While it is playing, the tick reports the position
 * relative to startTime, refreshes the progress and play time, and resets playback near endTime. A
 * clip of 100 ms or less is stopped, and a paused player gets pausePlayback.
 */
package org.cynefen.videoeffect.widget;

final class ProgressUpdateRunnable implements Runnable{
	final VideoShowView2 videoView;

	ProgressUpdateRunnable(VideoShowView2 videoView) {
		super();
		this.videoView = videoView;
	}
	@Override
	  public final void run()
	  {
	    try
	    {
	      if(videoView.isDestroyed)
	      {
	    	  return;
	      }
	      if(videoView.isPlaying())
	      {
	    	videoView.onProgressTick();
	  	    final int currentPosition = videoView.videoPlayer.getCurrentPosition();
	  	    if(videoView.endTime - videoView.startTime > 100)
	  	    {
	  	        //大于后100毫秒，停止播放
	  	        if(currentPosition + 100 > videoView.endTime) {
	  	          // For example, with startTime 1000 and endTime 5000, position 4950 gives 5050 >
	  	          // 5000, so playback resets instead of reporting 3950.
	  	          videoView.resetPlayback();
	  	        }
	  	        else
	  	        {
	  	          if (videoView.playbackCallback != null) {
	  	            videoView.playbackCallback.onPositionChanged(currentPosition - videoView.startTime);
	  	          }
	  	          videoView.refreshProgress();
	  	          videoView.updatePlayTime(currentPosition - videoView.startTime);
	  	        }
	  	    }
	  	    else
	  	    {
	  	  	    videoView.stopPlayback();
	  	    }
	      }
	      else
	      {
	    	videoView.pausePlayback();
	      }
	     }
	    catch (Exception e)
	    {
	    	// After an exception the view's progressRunnable is posted again 10 ms later, so
	    	// ticking goes on.
	    	videoView.handler.postDelayed(videoView.progressRunnable, 10L);
	      e.printStackTrace();
	    }
	  }  

}
