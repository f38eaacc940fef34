/*
 * Each tap flips flipVertical and reports a 0 degree step with vertical true to the listener,
 * keeping the panel's applyToAll scope.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class VerticalFlipClickListener implements View.OnClickListener {
  final RotatePanel panel;

  public VerticalFlipClickListener(RotatePanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick( View v ) {

      this.panel.flipVertical = !this.panel.flipVertical;
      if (this.panel.listener != null)
          this.panel.listener.onRotateChanged(this.panel.applyToAll, 0, false, true);
  }
}
