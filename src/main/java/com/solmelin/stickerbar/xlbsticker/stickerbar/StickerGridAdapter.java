/*
 * Feeds the sticker bar's grid from a list the bar swaps in through setStickers whenever a group
 * is shown. Cells are inflated once, sized as itemWidth squares, then reused by the grid, and each
 * bind decodes the sticker's icon again.
 */
package com.solmelin.stickerbar.xlbsticker.stickerbar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.stickerbar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers of the group shown in the bar, one square cell each.
 */
final class StickerGridAdapter extends BaseAdapter {

    final XlbStickerBarView bar;

    private List<StickerRes> stickers = new ArrayList<StickerRes>();

    StickerGridAdapter(XlbStickerBarView bar) {
        this.bar = bar;
    }

    /**
     * Keeps the caller's list itself rather than a copy; notifyDataSetChanged makes the grid ask
     * again for the count and the visible cells.
     */
    void setStickers(List<StickerRes> stickers) {
        this.stickers = stickers;
        notifyDataSetChanged();
    }

    /**
     * The sticker's icon, from the assets or from its downloaded file.
     */
    static Bitmap loadIcon(StickerRes res) {
        // ASSERT stickers carry a path inside the app's assets, so they go through the asset
        // loader; the others carry an absolute file path, such as <dir>/3.data, decoded straight
        // from disk.
        if (res.getType() == ResourceType.ASSERT) {
            return BitmapLoader.load(res.getResources(), res.getIconPath());
        }
        return BitmapFactory.decodeFile(res.getIconPath());
    }

    @Override
    public final int getCount() {
        return stickers.size();
    }

    @Override
    public final Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id; the bar's click listener looks stickers up by position.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_grid_item, parent, false);
            // Square cells, itemWidth on each side, so the bar's five columns fill its width.
            convertView.setLayoutParams(new AbsListView.LayoutParams(XlbStickerBarView.itemWidth, XlbStickerBarView.itemWidth));
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_main);
        // Nothing is cached: the bitmap is decoded on every bind, including when a recycled cell
        // is bound again.
        icon.setImageBitmap(loadIcon(stickers.get(position)));
        return convertView;
    }
}
