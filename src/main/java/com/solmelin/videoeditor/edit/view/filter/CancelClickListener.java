/*
 * Forwards a click on the panel's cancel button to the callback's onCancel, ignoring the click
 * while no callback is set.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  final FilterPanel panel;

  CancelClickListener(FilterPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View view) {
    if (panel.callback != null)
      panel.callback.onCancel();
  }
}
