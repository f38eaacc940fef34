/*
 * Puts a freshly loaded bitmap into the edit view's zoom image view, refreshes the view at once or
 * after the next matrix change, and then clears the controller's loading state.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

final class ImageLoadCallback implements BitmapCallback {
  final BaseEditView view;

  public ImageLoadCallback(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onBitmapLoaded( Bitmap bitmap, InputRes inputRes ) {

      // Null or recycled bitmaps are skipped, but the loading state below is still cleared.
      if (bitmap != null && !bitmap.isRecycled()) {
          if (this.view.mImageView != null) {
              // Any previous matrix listener is detached before the new bitmap is set.
              this.view.mImageView.setOnMatrixChangedListener((OnMatrixChangedListener) null);
              this.view.mImageView.setImageBitmap(bitmap);

              // When the image is visible it animates at once. Otherwise a ZoomReadyCallback is
              // passed to onMatrixChanged(), which refreshes the view when invoked.
              if (this.view.mImageVisible) {
                  this.view.animateToCurrent();
              } else {
                  this.view.mImageView.setOnMatrixChangedListener(new ZoomReadyCallback(this));
              }

          }
      }

      // Runs whether or not a usable bitmap arrived, so a failed load does not leave the
      // controller in the loading state.
      if (this.view.controller != null) this.view.controller.setLoading(false);
  }
}
