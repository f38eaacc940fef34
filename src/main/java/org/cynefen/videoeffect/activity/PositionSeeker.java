/*
 * Runnable that hands a value to the video view's setMode. EditorCallback posts it with the chosen
 * speed code, so position holds that code.
 */
package org.cynefen.videoeffect.activity;

final class PositionSeeker implements Runnable
{
  final EditorCallback owner;
  final int position;

  PositionSeeker (EditorCallback owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void run ()
  {
    if (owner.activity.videoView != null)
    {
      owner.activity.videoView.setMode(position);
    }
  }
}
