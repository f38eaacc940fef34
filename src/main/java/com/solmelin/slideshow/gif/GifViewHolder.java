/*
 * Base holder for GIF grid rows. When built with icon true it finds the icon view and makes the
 * card square. Holders built without it leave iconView null, and the adapters use that to skip
 * binding.
 */
package com.solmelin.slideshow.gif;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.lib.util.ScreenUtils;

import org.cynefen.musicvideo.slideshowtemp.R;

public class GifViewHolder extends RecyclerView.ViewHolder {
    final BaseListAdapter outerAdapter;
    /**
     * Null unless the holder was built with icon true.
     */
    ImageView iconView;

    public GifViewHolder(BaseListAdapter adapter, View itemView, boolean icon) {
        super(itemView);
        this.outerAdapter = adapter;
        if (icon) {
            iconView = (ImageView) itemView.findViewById(R.id.item_icon);
            View cardView = itemView.findViewById(R.id.card);
            if (cardView != null) {
                // Square card sized from the screen width minus the item paddings
                final Context context = itemView.getContext();
                final float padding = itemView.getResources().getDimension(R.dimen.adapter_gif_item_padding);
                // Example: a 1080 px screen with 4 px padding subtracts 4 * 4 * 2 = 32, giving
                // (1080 - 32) / 3 = 349 px per side after truncation.
                int size = (int) ((ScreenUtils.getScreenWidth(context) - padding * 4.0F * 2.0F) / 3.0F);
                ViewGroup.LayoutParams lp = cardView.getLayoutParams();
                lp.height = size;
                lp.width = size;
            }
        }
    }
}
