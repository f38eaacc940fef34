package com.solmelin.videoeditor.edit.view.edit;

import it.sephiroth.android.library.imagezoom.b_2;

/**
 * Its a() refreshes the view of the image load callback that created it.
 */
final class ZoomReadyCallback implements b_2 {
  final ImageLoadCallback callback;

  ZoomReadyCallback( ImageLoadCallback callback ) {
    this.callback = callback;
  }

  @Override
  public void a() {
      this.callback.view.animateToCurrent();
  }
}
