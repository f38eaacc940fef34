/*
 * Marks speed tab 4 as selected, then reports speed code 4; the highlight changes even when no
 * listener is set.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class SpeedTab4ClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  SpeedTab4ClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    owner.selectSpeedTab(4);
    if (owner.listener != null)
    {
      owner.listener.onSpeedChange(4);
    }
  }
}
