/*
 * Holds a filter row's thumbnail, title and background views; releaseBitmap detaches the image
 * from the view before recycling its bitmap, so the view no longer references it once it is
 * recycled.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
  public ImageView thumbnail;
  public TextView nameText;
  public View background;

  public void releaseBitmap() {
    ImageView iv = this.thumbnail;
    if (iv == null)
      return;

    Drawable d = iv.getDrawable();
    iv.setImageBitmap(null);

    if (d == null)
      return;

    BitmapDrawable bd = (BitmapDrawable) d;
    bd.setCallback(null);

    Bitmap bmp = bd.getBitmap();
    if (bmp != null) {
      if (!bmp.isRecycled())
        bmp.recycle();
    }
  }
}
