package com.solmelin.videoeditor.edit.view.edit;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

/**
 * Its onMatrixChanged() refreshes the image of the given view.
 */
final class ZoomRefreshCallback implements OnMatrixChangedListener {
  final BaseEditView view;

  public ZoomRefreshCallback(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onMatrixChanged() {
      this.view.animateToCurrent();
  }
}
