/*
 * Refreshes the seek bar maximum and both time labels for the current playback range, measuring
 * the position from the range start.
 */
package org.cynefen.videoeffect.activity;

final class DurationUpdater implements Runnable
{
  final EditorCallback owner;

  DurationUpdater (EditorCallback owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run ()
  {
    if (owner.activity.videoView != null)
    {
      int duration = owner.activity.videoView.getRangeDuration();
      // For example, a range start of 10000 ms and a current position of 75000 ms give 65000,
      // shown as 01:05.
      int position = owner.activity.videoView.getCurrentPosition() - owner.activity.videoView.getRangeStart();
      owner.activity.seekBar.setMax(duration);
      owner.activity.currentTimeView.setText(String.format("%02d:%02d", position / 1000 / 60, position / 1000 % 60));
      owner.activity.totalTimeView.setText(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
    }
  }
}
