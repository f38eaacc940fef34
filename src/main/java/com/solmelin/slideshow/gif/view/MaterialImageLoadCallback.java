/*
 * Image-load callback that shows the loaded bitmap in a MaterialItemImageView, or falls back to
 * its placeholder on failure.
 */
package com.solmelin.slideshow.gif.view;

import android.graphics.Bitmap;

import com.solmelin.slideshow.gif2.ImageLoadCallback;

final class MaterialImageLoadCallback implements ImageLoadCallback {
    final MaterialItemImageView imageView;

    final int placeholderResId;

    MaterialImageLoadCallback(MaterialItemImageView imageView, int placeholderResId) {
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onFailure() {
        // -1 means no placeholder, so a failed load leaves the view as it is.
        if (placeholderResId != -1) {
            imageView.setImageResource(placeholderResId);
        }
    }
}
