/*
 * Moves the seek bar to a playback position given in milliseconds and updates the current time
 * label; 61500 ms shows 01:01.
 */
package org.cynefen.videoeffect.activity;

final class ProgressUpdater implements Runnable
{
  final VideoEffectReverseActivity activity;
  final int progress;

  ProgressUpdater (VideoEffectReverseActivity activity, int progress)
  {
    this.activity = activity;
    this.progress = progress;
  }

  @Override
  public final void run ()
  {
    activity.seekBar.setProgress(progress);
    activity.currentTimeView.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60));
  }
}
