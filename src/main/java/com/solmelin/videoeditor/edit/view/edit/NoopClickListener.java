/*
 * Click handler that does nothing; attached to a view, it makes that view absorb taps.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
  final BaseEditView view;

  public NoopClickListener(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onClick( View v ) {
  }
}
