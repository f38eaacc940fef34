/*
 * Runs when playback reaches the end of the window, as the progressTask that VideoShowView.play
 * schedules. It shows the start button, stops the progress ticker, marks a restart so the next
 * play resets the bar, pauses, and fills the bar to the window length. Exceptions are printed and
 * swallowed.
 */
package org.cynefen.mediautils.widget;

import android.view.View;

/**
 * 播放到结束位置时的处理
 */
final class PlaybackStartTask implements Runnable{
    final VideoShowView videoView;

    @Override
    public void run() {
                 try {
                     this.videoView.startButton.setVisibility(View.VISIBLE);
                     this.videoView.cancelProgressUpdate();
                     this.videoView.restartPending = true;
                     this.videoView.pause();
                     if(this.videoView.progressBar != null){
                         // Shows a full bar: start 2000 and end 8000 set progress 6000.
                         this.videoView.progressBar.setProgress(this.videoView.getEndPosition() - this.videoView.getStartPosition());
                     }
                     if(this.videoView.handler != null){//稍后回到起始位置
                         // Returns to the start 200 ms later, after the pause has taken effect.
                         this.videoView.handler.postDelayed(new SeekToStartTask(this), 200);
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
    }

    PlaybackStartTask(VideoShowView videoView){
        this.videoView = videoView;
    }
}
