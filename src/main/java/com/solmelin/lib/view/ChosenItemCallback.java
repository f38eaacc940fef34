/*
 * Puts a thumbnail that arrives later onto one chosen item's icon, skipping null or recycled
 * bitmaps, just as MediaChooseBarView.addItem does for one returned at once.
 */
package com.solmelin.lib.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadCallback;

final class ChosenItemCallback implements ImageLoadCallback {

    final ImageView icon;

    ChosenItemCallback(ImageView icon) {
        this.icon = icon;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String path) {
        if (bitmap != null && !bitmap.isRecycled()) {
            icon.setImageBitmap(bitmap);
        }
    }
}
