/*
 * Fills the download panel's grid with the icons of one sticker set, one cell per icon, and
 * highlights the selected cell. The cell count comes from the item's count string. Each icon URL
 * is built from the directory of the preview image URL. ItemClickListener updates selectedPosition
 * and triggers a rebind, which moves the highlight.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.onlinestore.model.StickerItem;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public final class StickerAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Index of the highlighted cell; it starts at the first cell.
     */
    int selectedPosition = 0;
    StickerListMarker listener;
    private int itemCount = 0;
    private StickerItem stickerItem;

    public StickerAdapter(Context context, StickerItem item) {
        this.context = context;
        this.stickerItem = item;
        // Integer.valueOf throws on a non-numeric count, so callers must pass a digits-only count,
        // as StickerDownloadView checks before creating the adapter.
        this.itemCount = Integer.valueOf(this.stickerItem.getCount());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.view_onlinestore_download_adapter_item, parent, false);
        return new StickerViewHolder(this, itemView);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        StickerItem item = this.stickerItem;
        String url = item.getImageUrl();
        // Rebuilds the directory of the preview URL from every part but the last, each followed by
        // a slash. For example, a/b/p.jpg gives a/b/.
        String[] parts = url.split("/");
        String urlPath = "";
        if (parts != null && parts.length > 0) {
            for (int i = 0; i < parts.length - 1; i++) {
                urlPath = urlPath + parts[i] + "/";
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat("000");
        // icons sit next to the preview image under icon/<name>/<n>.data
        String iconPath = urlPath + "icon/" + item.getName() + "/" + (position + 1) + ".data";
        // The last path part (p.jpg in that example) becomes the Glide signature. For position 2
        // the icon a/b/icon/<name>/3.data is cached under its URL together with that name.
        String[] urlParts = url.split("/");
        String fileName = url;
        if (urlParts != null && urlParts.length > 0) {
            fileName = urlParts[urlParts.length - 1];
        }
        ImageView imageView = new WeakReference<ImageView>(viewHolder.iconView).get();
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // Icons are requested at 100 by 100 pixels.
        options.signature(new com.bumptech.glide.signature.ObjectKey(fileName)).override(100, 100);
        com.bumptech.glide.Glide.with(viewHolder.adapter.context).load(iconPath).apply(options).into(imageView);
        // Only the selected cell gets the first background colour and all others get the second,
        // so a rebind after a click moves the highlight.
        if (position == viewHolder.adapter.selectedPosition) {
            viewHolder.nameView.setBackgroundColor(-16719996);
        } else {
            viewHolder.nameView.setBackgroundColor(16777215);
        }
    }
}
