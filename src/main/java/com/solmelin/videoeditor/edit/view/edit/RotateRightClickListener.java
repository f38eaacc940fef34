/*
 * Rotates right: adds 90 to the panel's running rotation and reports a 90 degree step, with the
 * applyToAll scope, to the listener if one is set.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class RotateRightClickListener implements View.OnClickListener {
  final RotatePanel panel;

  public RotateRightClickListener(RotatePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick( View v ) {
      this.panel.rotation += 90;
      if (panel.listener != null)
          panel.listener.onRotateChanged(panel.applyToAll, 90, false, false);
  }
}
