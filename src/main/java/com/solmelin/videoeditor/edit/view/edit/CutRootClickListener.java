/*
 * Empty click handler set on the cut root, so the root consumes taps.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class CutRootClickListener implements View.OnClickListener {
  final CutView cutView;

  public CutRootClickListener(CutView cutView) {
    this.cutView = cutView;
  }

  @Override
  public void onClick( View v ) {

  }
}
