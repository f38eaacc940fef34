/*
 * Forwards a tap on the cut bar's confirm control to the owner's listener, and ignores it when
 * none is set.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  ConfirmClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    if (owner.listener != null)
    {
      owner.listener.onConfirm();
    }
  }
}
