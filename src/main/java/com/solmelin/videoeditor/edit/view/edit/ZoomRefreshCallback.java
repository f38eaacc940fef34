package com.solmelin.videoeditor.edit.view.edit;

import it.sephiroth.android.library.imagezoom.b_2;

/**
 * Its a() refreshes the image of the given view.
 */
final class ZoomRefreshCallback implements b_2 {
  final BaseEditView view;

  public ZoomRefreshCallback(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void a() {
      this.view.animateToCurrent();
  }
}
