/*
 * Opens the activity's exit dialog when tapped, rather than leaving the screen directly.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

public final class ReverseBackClickListener implements View.OnClickListener
{
  final VideoEffectReverseActivity activity;

  protected ReverseBackClickListener (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    activity.showExitDialog();
  }
}
