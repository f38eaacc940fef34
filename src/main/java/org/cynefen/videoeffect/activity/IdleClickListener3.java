/*
 * Empty click listener set on the music select view, so its taps stop there instead of reaching
 * the views beneath.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class IdleClickListener3 implements View.OnClickListener
{
  final VideoPlaybackListener owner;

  IdleClickListener3 (VideoPlaybackListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {

  }
}
