/*
 * Runs as VideoShowView's repeating seekTask. While the player is playing, it moves the progress
 * bar to the position relative to startPosition and reschedules itself 100 ms later. If the player
 * is not playing, the loop ends.
 */
package org.cynefen.mediautils.widget;

/**
 * 进度更新线程
 */
final class ProgressTicker implements Runnable{
      final VideoShowView videoView;

    @Override
    public void run() {
        try {
            if(videoView.isPlaying()){
                int some = videoView.getCurrentPosition();
                videoView.progressBar.setProgress(some - videoView.startPosition);

                videoView.scheduleProgressUpdate();
                }
        } catch (Exception e) {
            // On any exception, the end-of-window task is posted 10 ms later.
            videoView.handler.postDelayed(videoView.progressTask , 10);
            e.printStackTrace();
        }
    }

    ProgressTicker(VideoShowView videoView){
        this.videoView = videoView;
    }
}
