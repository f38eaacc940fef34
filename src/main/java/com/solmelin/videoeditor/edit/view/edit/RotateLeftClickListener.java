/*
 * Left rotation is stored as plus 270 degrees. The panel's rotation total is never wrapped, so
 * four taps leave it at 1080. The listener gets a 270 step with applyToAll.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class RotateLeftClickListener implements View.OnClickListener {
  final RotatePanel panel;

  public RotateLeftClickListener(RotatePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick( View v ) {
      // -90
      this.panel.rotation += 270;
      if (panel.listener != null)
          this.panel.listener.onRotateChanged(this.panel.applyToAll, 270, false, false);
  }
}
