/*
 * Backs a RecyclerView of the media items the user has picked. addItem appends and announces an
 * insert, onBindViewHolder fills a cell with its thumbnail and, for videos, the length of the kept
 * range, and each cell's delete view calls onClick to remove its row. Thumbnails come from
 * ThumbnailLoader, and late ones reach the ImageView in recyclerView tagged with a type prefix and
 * item id through SelectedImageLoadCallback. setItemSize must run with a positive size before
 * binding, because itemSize is both the cell size and the requested thumbnail width.
 */
package com.solmelin.mutimediaselector.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.view.MediaSelectionCallback;
import com.solmelin.mutimediaselector.MultiVideoImageSelectorActivity;
import com.solmelin.mutimediaselector.R;
import com.solmelin.mutimediaselector.pick.loader.ThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

public final class SelectedMediaAdapter extends
        RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Cell side in pixels and requested thumbnail width; 0 until setItemSize is called.
     */
    int itemSize = 0;
    private Context context;

    private MediaSelectionCallback listener;

    /**
     * getItems hands out this list itself, so callers see later additions and removals.
     */
    private List<LHHMediaItemRes> items = new ArrayList<LHHMediaItemRes>();

    public SelectedMediaAdapter(Context context) {
        this.context = context;
    }

    public final void addItem(LHHMediaItemRes item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * SelectedImageLoadCallback searches this container for tagged ImageViews; it is null after
     * clearRecyclerView.
     */
    ViewGroup recyclerView;

    public final void setRecyclerView(ViewGroup recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = View.inflate(context, R.layout.muti_res_item_selected,
                null);
        return new SelectedItemHolder(this, rowView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedItemHolder holderItem = (SelectedItemHolder) holder;
        LHHMediaItemRes item = items.get(position);
        if (item != null) {
            // onClick reads this bound position back to know which row to remove.
            holderItem.deleteView.setTag(position);

            // Clears the previous item's bitmap so a rebound cell shows nothing until its own
            // thumbnail is ready.
            holderItem.thumbView.setImageBitmap(null);
            if (item instanceof LHHVideoMediaItem) {
                holderItem.thumbView.setTag("V" + item.getId());
            } else {
                holderItem.thumbView.setTag("I" + item.getId());
            }
            ThumbnailLoader loader = ThumbnailLoader.getInstance();
            int reqWidth = itemSize;

            // Same on-screen estimate as the grid, without the extra 3: height 1920 over an
            // itemSize of 240 gives (8 + 1) * (gridColumns + 1).
            int cacheCount = (ScreenUtils.getScreenHeight(context) / reqWidth + 1)
                    * (MultiVideoImageSelectorActivity.gridColumns + 1);
            Bitmap bitmap = loader
                    .loadThumbnail(context, item, reqWidth,
                            cacheCount, new SelectedImageLoadCallback(this));

            if (bitmap != null && !bitmap.isRecycled()) {
                holderItem.thumbView.setImageBitmap(bitmap);
            }

            if (item instanceof LHHVideoMediaItem) {
                LHHVideoMediaItem videoItemInfo = (LHHVideoMediaItem) item;
                long duration = videoItemInfo.getDuration();
                // a trimmed video shows the length of its kept range
                if (videoItemInfo.isTrimmed()) {
                    // A trim end of -1 keeps everything after the start: 60000 ms with start 15000
                    // shows 45000; otherwise end 40000 minus start 10000 gives 30000.
                    if (videoItemInfo.getTrimEnd() == -1) {
                        duration -= videoItemInfo.getTrimStart();
                    } else {
                        duration = videoItemInfo.getTrimEnd()
                                - videoItemInfo.getTrimStart();
                    }
                }
                // Formats mm:ss like the grid does, e.g. 30000 ms prints "00:30".
                int second = (int) (((float) duration) / 1000) % 60;
                int minute = (int) (((float) duration) / 1000 / 60);
                String time = null;
                if (minute < 10) {
                    time = String.format("0%d:%02d", minute, second);
                } else {
                    time = String.format("%d:%02d", minute, second);
                }
                holderItem.durationView.setText(time);
                holderItem.durationView.setVisibility(View.VISIBLE);
                holderItem.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holderItem.durationView.setVisibility(View.INVISIBLE);
                holderItem.videoIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final synchronized void onClick(View view) {
        // The position comes from the tag set in onBindViewHolder; the listener is told before the
        // removal, and only when that position still names an item.
        int pos = (Integer) view.getTag();
        LHHMediaItemRes item = null;
        if (listener != null && pos >= 0 && items != null && pos < items.size()) {
            item = items.get(pos);
        }
        if (listener != null && item != null) {
            listener.onItemDeleted();
        }
        if (items != null) {
            if (pos >= 0 && pos < items.size()) {
                items.remove(pos);
                notifyItemRemoved(pos);
            }
            // Rebinds the rows after the removed one so their delete tags hold their new
            // positions: removing position 1 of 4 leaves 3 items and refreshes positions 1 and 2.
            if (pos != items.size()) {
                notifyItemRangeChanged(pos, items.size() - pos);
            }
            // When the list becomes empty the whole list is refreshed.
            if (items.size() == 0) {
                notifyDataSetChanged();
            }
        }
    }

    public final void setListener(MediaSelectionCallback listener) {
        this.listener = listener;
    }

    public final List<LHHMediaItemRes> getItems() {
        return items;
    }

    public final void setItemSize(int size) {
        this.itemSize = size;
    }

    public final void clearRecyclerView() {
        this.recyclerView = null;
    }
}
