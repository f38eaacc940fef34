/*
 * Click listener whose onClick does nothing; a view given it becomes clickable and takes taps
 * without acting.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class IdleClickListener implements View.OnClickListener
{
  final VideoEffectReverseActivity activity;

  IdleClickListener (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {

  }
}
