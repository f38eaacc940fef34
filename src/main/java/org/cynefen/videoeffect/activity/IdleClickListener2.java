/*
 * Another click listener with an empty onClick; a view given it takes taps and does nothing with
 * them.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class IdleClickListener2 implements View.OnClickListener
{
  final VideoEffectReverseActivity activity;

  IdleClickListener2 (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {

  }
}
