/*
 * Empty click handler set on the effect panel, so taps on the panel are consumed there instead of
 * falling through to views behind it.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class ColorPanelClickListener implements View.OnClickListener {
  final ColorToggleClickListener toggle;

  ColorPanelClickListener(ColorToggleClickListener toggle) {
    this.toggle = toggle;
  }

  @Override
  public void onClick( View v ) {
      // prevent click the panel
  }
}
