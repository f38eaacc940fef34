/*
 * Toggles playback on each tap: a playing video is paused, and otherwise resume is called.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener
{
  final VideoEffectReverseActivity activity;

  PlayPauseClickListener (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    if (activity.videoView.isPlaying())
    {
      activity.videoView.pause();
    }
    else
    {
      activity.videoView.resume();
    }
  }
}
