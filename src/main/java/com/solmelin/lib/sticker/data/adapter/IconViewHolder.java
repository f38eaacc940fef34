/*
 * Holds one grid cell's views and the bitmap it shows, letting StickerGridAdapter recycle that
 * bitmap on reuse or release.
 */
package com.solmelin.lib.sticker.data.adapter;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class IconViewHolder {

    final StickerGridAdapter adapter;
    public ImageView icon;
    public FrameLayout frame;
    public Bitmap bitmap;

    public IconViewHolder(StickerGridAdapter adapter) {
        this.adapter = adapter;
    }
}
