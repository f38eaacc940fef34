/*
 * Marks speed tab 1 as selected in the cut bar, then reports speed code 1 to the listener when one
 * is set.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class SpeedTab1ClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  SpeedTab1ClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    owner.selectSpeedTab(1);
    if (owner.listener != null)
    {
      owner.listener.onSpeedChange(1);
    }
  }
}
