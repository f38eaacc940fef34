/*
 * Holds one local row's views, found once at inflation, plus the icon and main bitmaps the row
 * shows, so the adapter can recycle them on rebind or release.
 */
package com.solmelin.lib.recommend.local;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class LocalItemViewHolder {

    public ImageView icon;
    public ImageView mainImage;
    public TextView installText;
    public TextView description;
    public FrameLayout installButton;
    public FrameLayout mainFrame;

    public Bitmap iconBitmap;
    public Bitmap mainBitmap;

    final LocalRecommendAdapter adapter;

    public LocalItemViewHolder(LocalRecommendAdapter localRecommendAdapter) {
        adapter = localRecommendAdapter;
    }
}
