/*
 * Marks speed tab 5 as selected, then reports code 5, the only code for which EditorCallback
 * resizes the texture.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class SpeedTab5ClickListener implements View.OnClickListener
{
  final VideoCutBar owner;

  SpeedTab5ClickListener (VideoCutBar owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick (View v)
  {
    owner.selectSpeedTab(5);
    if (owner.listener != null)
    {
      owner.listener.onSpeedChange(5);
    }
  }
}
