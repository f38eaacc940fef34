/*
 * Close button handler for the rotate panel; it calls the edit view's removeOverlays, the same
 * call the toggle uses to close the panel.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class RotatePanelCloseClickListener implements View.OnClickListener {
  final RotateToggleClickListener toggle;

  RotatePanelCloseClickListener(RotateToggleClickListener toggle) {
    this.toggle = toggle;
  }

  @Override
  public void onClick( View v ) {
    this.toggle.view.removeOverlays();
  }
}
