/*
 * Marks speed tab 2 as selected, then reports speed code 2; the highlight changes even when no
 * listener is set.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class SpeedTab2ClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  SpeedTab2ClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    owner.selectSpeedTab(2);
    if (owner.listener != null)
    {
      owner.listener.onSpeedChange(2);
    }
  }
}
