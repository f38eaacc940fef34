/*
 * Forwards a tap on the cut bar's reset control to the owner's listener, ignoring it when none is
 * set.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class ResetClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  ResetClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    if (owner.listener != null)
    {
      owner.listener.onReset();
    }
  }
}
