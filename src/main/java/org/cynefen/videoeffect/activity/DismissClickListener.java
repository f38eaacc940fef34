/*
 * Forwards a tap on the cut bar's dismiss control to the owner's listener; taps are dropped while
 * none is set.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  DismissClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    if (owner.listener != null)
    {
      owner.listener.onDismiss();
    }
  }
}
