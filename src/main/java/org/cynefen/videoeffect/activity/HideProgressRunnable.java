/*
 * Hides the play button and starts playback when a video view exists; INVISIBLE keeps the button's
 * layout space.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class HideProgressRunnable implements Runnable
{
  final VideoEffectReverseActivity activity;

  HideProgressRunnable (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run ()
  {
    activity.playButton.setVisibility(View.INVISIBLE);

    if (activity.videoView != null)
    {
      activity.videoView.play();
    }
  }
}
