package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

/**
 * Forwards the confirm button to the controller. It does nothing when there is none.
 */
final class UndoClickListener implements View.OnClickListener {
  final BaseEditView view;

  public UndoClickListener(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onClick( View v ) {
      if (this.view.controller != null) this.view.controller.onConfirm();
  }
}
