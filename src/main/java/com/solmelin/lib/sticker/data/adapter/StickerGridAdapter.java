/*
 * Grid adapter for one sticker category: setContext sizes cells from the screen width,
 * loadCategory fills the item list from the matching StickerSource, and getView decodes each
 * sticker's bitmap into a reused cell. Every holder ever inflated is kept in a list, so release
 * can recycle all the bitmaps still held and drop the items. setContext has to run before
 * loadCategory and getView, because both use the context.
 */
package com.solmelin.lib.sticker.data.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmelin.instasticker.R;
import com.solmelin.lib.resource.MaterialResource;
import com.solmelin.lib.sticker.category.StickerType;
import com.solmelin.lib.sticker.category.TitleProvider;
import com.solmelin.lib.sticker.data.source.CuteStickerSource;
import com.solmelin.lib.sticker.data.source.EmojiStickerSource;
import com.solmelin.lib.sticker.data.source.HeartStickerSource;
import com.solmelin.lib.sticker.data.source.StickerSource;
import com.solmelin.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public final class StickerGridAdapter extends BaseAdapter {

    private Context context;
    int itemSize;
    TitleProvider titleProvider;
    List<MaterialResource> items = new ArrayList<MaterialResource>();
    private List<IconViewHolder> holders = new ArrayList<IconViewHolder>();

    /**
     * setting context and computing the item height from the screen size
     */
    public final void setContext(Context context) {
        this.context = context;
        // Four cells fit across after 3 is taken off the width; integer division, so a width of
        // 1080 gives (1080 - 3) / 4 = 269.
        itemSize = (ScreenUtils.getScreenWidth(context) - 3) / 4;
    }

    /**
     * loading the stickers of a category
     */
    public final void loadCategory(int category) {

        if (titleProvider == null) {
            titleProvider = new TitleProvider(context);
        }
        // Stays null for a value that matches none of the StickerType constants checked here,
        // which leaves the list unchanged.
        StickerSource source = null;

        if (category == StickerType.EMOJI) {
            source = new EmojiStickerSource();
        } else if (category == StickerType.HEART) {
            source = new HeartStickerSource();
        } else if (category == StickerType.CUTE) {
            source = new CuteStickerSource();
        }

        if (source != null) {
            source.setContext(context);
            source.load();
            int len = source.getCount();
            // Appends rather than replaces, so loading twice lists every sticker twice.
            for (int i = 0; i < len; i++) {
                MaterialResource resource = source.getMaterialResource(i);
                items.add(resource);
            }
        }
    }

    @Override
    public final int getCount() {
        // The null check covers calls made after release, which sets the list to null.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * delete resource
     */
    public final void release() {

        if (items != null) {
            items.clear();
            items = null;
        }
        // Clears every cell's image before recycling its bitmap, so no view is left drawing a
        // recycled bitmap.
        for (int i = 0; i < holders.size(); i++) {
            IconViewHolder iconViewHolder = holders.get(i);
            iconViewHolder.icon.setImageBitmap(null);
            if (iconViewHolder.bitmap != null && !iconViewHolder.bitmap.isRecycled()) {
                iconViewHolder.bitmap.recycle();
            }
            iconViewHolder.bitmap = null;
        }
        holders.clear();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        IconViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_bmsticker_icon_item,
                    parent, false);
            holder = new IconViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            // A reused cell still shows its previous sticker's bitmap, which is recycled here
            // before the new one is decoded, so each cell holds only one bitmap at a time.
            holder = (IconViewHolder) convertView.getTag();
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            holder.bitmap = null;
        }

        MaterialResource resource = items.get(position);
        // Only the height is set; the width is left to the grid.
        holder.frame.getLayoutParams().height = itemSize;
        Bitmap bm = resource.loadBitmap();
        holder.bitmap = bm;
        holder.icon.setImageBitmap(bm);
        holder.icon.invalidate();
        return convertView;
    }
}
