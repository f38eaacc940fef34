/*
 * Shows a filter's loaded thumbnail in the row holder this callback was created for; a null or
 * recycled bitmap is ignored and the row's image stays as it was.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.graphics.Bitmap;

import com.solmelin.lib.resource.BitmapCallback;

final class ThumbLoadCallback implements BitmapCallback {
  final FilterAdapter adapter;
  final ViewHolder holder;

  ThumbLoadCallback(FilterAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    if (bitmap == null || bitmap.isRecycled())
      return;

    holder.thumbnail.setImageBitmap(bitmap);
  }
}
