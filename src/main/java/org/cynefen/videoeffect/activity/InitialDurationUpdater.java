/*
 * Resets the time labels for the full clip. The seek bar maximum and the total label use the whole
 * video length, and the current label reads 00:00.
 */
package org.cynefen.videoeffect.activity;

final class InitialDurationUpdater implements Runnable
{
  final EditorCallback owner;

  InitialDurationUpdater (EditorCallback owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run ()
  {
    if (owner.activity.videoView != null)
    {
      int duration = owner.activity.videoView.getTotalDuration();
      owner.activity.seekBar.setMax(duration);
      owner.activity.currentTimeView.setText(String.format("%02d:%02d", 0, 0));
      // For instance, 185000 ms is 185 seconds, shown as 03:05.
      owner.activity.totalTimeView.setText(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
    }
  }
}
