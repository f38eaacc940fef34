/*
 * Click handler that calls the controller's onCancel on each tap; with no controller the tap is
 * ignored.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class ConfirmClickListener2 implements View.OnClickListener {
  final BaseEditView view;

  public ConfirmClickListener2(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onClick( View v ) {
      if (this.view.controller != null) this.view.controller.onCancel();
  }
}
