/*
 * On every check change, checked or unchecked, it prepares the controller for editing if one is
 * set, then calls animateToCurrent on the view.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.widget.CompoundButton;

final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
  final BaseEditView view;

  public FilterCheckListener(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
      if (this.view.controller != null) this.view.controller.prepareEdit();
      this.view.animateToCurrent();
  }
}
