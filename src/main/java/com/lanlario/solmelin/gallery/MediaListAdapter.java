/*
 * Drives a RecyclerView of picked media with video rows, image rows and one trailing add row. Each
 * video row shows its length, a cover and three preview frames. Frames are read from a byte-sized
 * LruCache keyed by path plus frame index. On a miss, ThumbnailLoader extracts them on an io
 * thread, and ThumbnailLoadConsumer caches and shows them on the main thread. A single selection
 * lives in selectedPosition. The click listeners change it directly or through
 * setSelectedPosition, then report to the SelectionListener.
 */
package com.lanlario.solmelin.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.util.MediaItemUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class MediaListAdapter extends Adapter {

    private List<LHHMediaItemRes> items;
    /**
     * Index of the selected row, or -1 for none; the click listeners in this package write it
     * directly, at times without notifying the adapter.
     */
    int selectedPosition = -1;
    Context context;
    LruCache<String, Bitmap> thumbnailCache;
    SelectionListener selectionListener;
    private int thumbnailSize;

    public MediaListAdapter(Context context, List<LHHMediaItemRes> items) {
        this.context = context;
        this.items = items;

        // ThumbnailCache measures entries in bytes, so the cache holds an eighth of the heap
        // limit; a 256 MiB limit gives 33554432 bytes.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        this.thumbnailCache = new ThumbnailCache(this, cacheSize);
        this.thumbnailSize = ScreenUtils.dip2px(context, 162);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * -1 means nothing is selected. The old position is passed to notifyItemChanged only when it was not -1, and
     * the new one only when it is not -1.
     */
    public final void setSelectedPosition(int newSelect) {
        // Example: moving from 3 to 7 rebinds rows 3 and 7; from -1 to 7 rebinds row 7; from 3 to
        // -1 rebinds row 3.
        int oldPosition = this.selectedPosition;
        this.selectedPosition = newSelect;
        if (newSelect == -1) {
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
        } else {
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(newSelect);
        }
    }

    public final int getThumbnailSize() {
        return this.thumbnailSize;
    }

    public final void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        // getItemViewType yields only 1, 2 or 3, so exactly one layout is inflated: video, image
        // or add button.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_media_video, parent, false);
        }
        if (viewType == 2) {
            view = inflater.inflate(R.layout.item_media_image, parent, false);
        }
        if (viewType == 3) {
            view = inflater.inflate(R.layout.item_media_add, parent, false);
        }
        return new MediaViewHolder(this, view, viewType);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        switch (getItemViewType(position)) {
            case 1:
                LHHVideoMediaItem rs = (LHHVideoMediaItem) items.get(position);
                // A trimmed clip shows its kept length: trim start 2000 and end 7000 pass 5000 to
                // formatDuration.
                if (rs.isTrimmed()) {
                    int duration = (int) (rs.getTrimEnd() - rs.getTrimStart());
                    viewHolder.durationText.setText(MediaItemUtils.formatDuration(duration));
                } else {
                    viewHolder.durationText.setText(MediaItemUtils.formatDuration((int) rs.getDuration()));
                }

                com.bumptech.glide.Glide.with(context)
                        .load(new File(rs.getPath()))
                        .into(viewHolder.coverView);

                final String path = rs.getPath();
                final long duration = rs.getDuration();

                // Three preview frames are cached under the path plus the frame index
                Bitmap frame1 = thumbnailCache.get(path + "0");
                Bitmap frame2 = thumbnailCache.get(path + "1");
                Bitmap frame3 = thumbnailCache.get(path + "2");

                if (frame1 == null || frame1.isRecycled()
                        || frame2 == null || frame2.isRecycled()
                        || frame3 == null || frame3.isRecycled()
                        ) {
                    com.bumptech.glide.Glide.with(context).load(new File(rs.getPath())).into(viewHolder.frameView1);
                    com.bumptech.glide.Glide.with(context).load(new File(rs.getPath())).into(viewHolder.frameView2);
                    com.bumptech.glide.Glide.with(context).load(new File(rs.getPath())).into(viewHolder.frameView3);

                    // Extraction runs on the io scheduler; results return on the main thread
                    // because the consumer sets views.
                    io.reactivex.Observable.create(new ThumbnailLoader(this, rs, duration, path))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ThumbnailLoadConsumer(this, path, viewHolder));
                } else {
                    viewHolder.frameView1.setImageBitmap(frame1);
                    viewHolder.frameView2.setImageBitmap(frame2);
                    viewHolder.frameView3.setImageBitmap(frame3);
                }

                // Set on every bind because holders are reused and would otherwise keep another
                // row's selection state.
                if (selectedPosition == position) {
                    viewHolder.itemContainer.setSelected(true);
                } else {
                    viewHolder.itemContainer.setSelected(false);
                }

                // A fresh listener on each bind; it asks the holder for its position only when
                // clicked.
                viewHolder.itemContainer.setOnClickListener(new MediaItemClickListener(this, viewHolder));

                break;
            case 2:
                // Image rows load the file through Glide and use ResClickListener on resContainer
                // with the same selection rules.
                LHHMediaItemRes res = items.get(position);
                com.bumptech.glide.Glide.with(context)
                        .load(new File(res.getPath()))
                        .into(viewHolder.resImage);

                if (selectedPosition == position) {
                    viewHolder.resContainer.setSelected(true);
                } else {
                    viewHolder.resContainer.setSelected(false);
                }

                viewHolder.resContainer.setOnClickListener(new ResClickListener(this, viewHolder));
                break;
        }
    }

    public final LHHMediaItemRes getItem(int position) {
        // Returns null for a null or empty list or an index outside it, including the add row's
        // index items.size().
        if (items == null || items.size() == 0)
            return null;

        if (position < 0 || position >= items.size())
            return null;

        return items.get(position);
    }

    /**
     * Null entries are skipped, so changed counts only the items really added, and notifyItemRangeInserted is called
     * only when at least one was. The items list itself must not be null.
     */
    public final void addItems(List<LHHMediaItemRes> newItems) {
        int oldSize = items.size();
        if (newItems != null) {
            for (LHHMediaItemRes item : newItems) {
                if (item != null)
                    items.add(item);
            }
        }
        int changed = items.size() - oldSize;
        if (changed > 0) {
            notifyItemRangeInserted(oldSize, changed);
        }
    }

    public final void moveItem(int fromPos, int toPos) {
        // Swaps the two entries, which matches the one-step move reported to RecyclerView when the
        // positions are adjacent; an invalid index throws from Collections.swap.
        Collections.swap(items, fromPos, toPos);
        notifyItemMoved(fromPos, toPos);
    }

    public final void clearCache() {
        // Drops every cached frame, so later binds extract frames again.
        if (thumbnailCache != null)
            thumbnailCache.evictAll();
    }

    public final void selectItem(int position) {
        // Only moves an existing selection: the same position, or no current selection, leaves
        // everything unchanged.
        if (this.selectedPosition == position) {
            return;
        }
        if (this.selectedPosition == -1) {
            return;
        }
        setSelectedPosition(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // The extra last position holds the add button
        if (position == items.size())
            return 3;
        // Any item that is not an LHHVideoMediaItem is shown as an image row.
        return items.get(position) instanceof LHHVideoMediaItem ? 1 : 2;
    }

    @Override
    public final int getItemCount() {
        // One more than the item count for the add row, so an empty list still shows the add
        // button.
        return items.size() + 1;
    }
}
