/*
 * Touch listener that always returns false, so each touch is left unhandled and the panel's normal
 * click handling still runs.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.MotionEvent;
import android.view.View;

final class RotatePanelTouchListener implements View.OnTouchListener {
  final RotateToggleClickListener toggle;

  RotatePanelTouchListener(RotateToggleClickListener toggle) {
    this.toggle = toggle;
  }

  @Override
  public boolean onTouch( View v, MotionEvent event ) {
    return false;
  }
}
