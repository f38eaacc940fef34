/*
 * Caches one cell's child views and the bitmap it currently shows. getView and ItemBitmapCallback
 * use it to update the cell, and to recycle that bitmap, without searching the view tree again.
 */
package com.solmelin.lib.resource.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmelin.lib.view.image.LHHBorderImageView;

final class ViewHolder {
    /**
     * Bitmap currently shown in image; null for indexed resources or after the holder is reset on
     * reuse.
     */
    public Bitmap bitmap;
    public LHHBorderImageView image;
    public ProgressBar progressBar;
    public ImageView downloadIcon;
    public ImageView backgroundImage;
    public ImageView selectIcon;
    public ImageView likeIcon;
    public TextView textView;
    final ResourceItemAdapter adapter;

    ViewHolder(ResourceItemAdapter resourceItemAdapter) {
        adapter = resourceItemAdapter;
    }

}
