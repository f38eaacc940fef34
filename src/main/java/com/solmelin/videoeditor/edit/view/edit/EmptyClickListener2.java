/*
 * Click handler with an empty body; attaching it makes the target view consume taps without
 * reacting.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class EmptyClickListener2 implements View.OnClickListener {
  final BaseEditView view;

  public EmptyClickListener2(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onClick( View v ) {
  }
}
