package com.solmelin.videoeditor.edit.view.edit;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

/**
 * Its onMatrixChanged() refreshes the view of the image load callback that created it.
 */
final class ZoomReadyCallback implements OnMatrixChangedListener {
  final ImageLoadCallback callback;

  ZoomReadyCallback( ImageLoadCallback callback ) {
    this.callback = callback;
  }

  @Override
  public void onMatrixChanged() {
      this.callback.view.animateToCurrent();
  }
}
