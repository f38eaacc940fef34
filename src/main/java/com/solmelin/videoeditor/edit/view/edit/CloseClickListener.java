/*
 * Close-button handler for a CutView: each click calls onClose on the view's cut callback, and
 * does nothing while no callback is set.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final CutView cutView;

  public CloseClickListener(CutView cutView) {
    this.cutView = cutView;
  }

  @Override
  public void onClick( View v ) {

      if (this.cutView.cutListener != null) this.cutView.cutListener.onClose();

  }
}
