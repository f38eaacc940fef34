/*
 * Posted work, run when a seek-bar drag starts, that ends the video view's playback if a video
 * view exists.
 */
package org.cynefen.videoeffect.activity;

final class SeekStartRunnable implements Runnable {
  final ProgressSeekBarListener listener;

  SeekStartRunnable(ProgressSeekBarListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    if (listener.activity.videoView != null) {
      listener.activity.videoView.onPlaybackCompleted();
    }
  }
}
