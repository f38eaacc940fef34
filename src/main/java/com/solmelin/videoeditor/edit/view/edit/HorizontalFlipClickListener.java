/*
 * Each tap toggles flipHorizontal and sends the listener a 0 degree step with horizontal true,
 * whatever the flag's new value is.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class HorizontalFlipClickListener implements View.OnClickListener {
  final RotatePanel panel;

  public HorizontalFlipClickListener(RotatePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick( View v ) {
      this.panel.flipHorizontal = !this.panel.flipHorizontal;
      if (this.panel.listener != null)
          this.panel.listener.onRotateChanged(this.panel.applyToAll, 0, true, false);
  }
}
