/*
 * Forwards a click on the panel's confirm button to the callback's onConfirm; a click before
 * setCallback does nothing.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  final FilterPanel panel;

  ConfirmClickListener(FilterPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View view) {
    if (panel.callback != null)
      panel.callback.onConfirm();
  }
}
