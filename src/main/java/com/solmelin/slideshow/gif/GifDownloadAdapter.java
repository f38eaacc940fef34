/*
 * Adapter for the downloaded-GIF grid. It loads each StickerInfo's file into the holder's icon
 * with Glide and shows a delete button on items from ContentConstants.count onward while edit mode
 * is on. toggleEditMode flips the mode and rebinds every row.
 */
package com.solmelin.slideshow.gif;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.slideshow.content.ContentConstants;
import com.solmelin.slideshow.sticker.StickerInfo;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class GifDownloadAdapter extends BaseListAdapter {
    /**
     * Off at first, and changed only by toggleEditMode.
     */
    private boolean editMode;

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View itemView) {
        // Holders made here have no icon, so onBindViewHolder returns early for them.
        return new DownloadViewHolder(this, itemView, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = View.inflate(parent.getContext(), R.layout.adapter_gif_download_item, null);
        return new DownloadViewHolder(this, itemView, true);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos, boolean isItem) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        if (viewHolder.iconView == null || pos < 0) {
            return;
        }
        // Positions below ContentConstants.count always hide the button; later positions show it
        // only in edit mode.
        viewHolder.deleteButton.setVisibility(pos < ContentConstants.count ? View.GONE : editMode ? View.VISIBLE : View.GONE);
        if (getAdapterItemCount() > pos) {
            StickerInfo item = (StickerInfo) getItem(pos);
            if (item != null) {
                String pathSchema;
                // File type 1 loads from a file-system path, and any other type is read as a path
                // under the app's assets.
                if (item.getFileType() == 1) {
                    pathSchema = "file://" + item.getLocalPath();
                } else {
                    pathSchema = "file:///android_asset/" + item.getLocalPath();
                }
                com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).asBitmap().load(pathSchema).into(viewHolder.iconView);
            }
        }
    }

    public final boolean toggleEditMode() {
        // A full rebind is needed because the delete button of every visible holder depends on the
        // mode.
        editMode = !editMode;
        notifyDataSetChanged();
        return editMode;
    }
}
