/*
 * Holds one card row's views, found once at inflation, and the icon and main bitmaps the row
 * shows, so the adapter can recycle them when the row is rebound or released.
 */
package com.solmelin.lib.recommend.local;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardItemViewHolder {

    public ImageView icon;
    public TextView description;
    public TextView appName;
    public TextView installText;
    public ImageView mainImage;
    public RelativeLayout layout;

    public Bitmap iconBitmap;
    public Bitmap mainBitmap;

    final CardRecommendAdapter adapter;

    public CardItemViewHolder(CardRecommendAdapter recommendAdapter) {
        adapter = recommendAdapter;
    }
}
