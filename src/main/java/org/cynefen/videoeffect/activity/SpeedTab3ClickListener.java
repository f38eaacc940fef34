/*
 * Marks speed tab 3 as selected in the cut bar, then reports speed code 3 to the listener when one
 * is set.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class SpeedTab3ClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  SpeedTab3ClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    owner.selectSpeedTab(3);
    if (owner.listener != null)
    {
      owner.listener.onSpeedChange(3);
    }
  }
}
