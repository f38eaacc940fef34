/*
 * Click handler that forwards every tap to the given BaseEditView's slideOutToolBar; a null view
 * would fail on the first click.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

/**
 * Hands the tap to the view's slideOutToolBar.
 */
final class ActionClickListener implements View.OnClickListener {
  final BaseEditView view;

  public ActionClickListener(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onClick( View v ) {
      this.view.slideOutToolBar();
  }
}
