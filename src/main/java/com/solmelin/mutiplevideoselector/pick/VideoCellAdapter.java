/*
 * Binds one day's videos into square cells for ImageGridAdapter's nested grid. Each cell's root
 * view is tagged with its video, so the one shared click handler and VideoCellCallback can tell
 * which video the cell shows now. ImageLoadListener's thumbnail is shown at once if it comes back
 * ready; otherwise the callback sets it later.
 */
package com.solmelin.mutiplevideoselector.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.imageloader.ImageLoadListener;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutiplevideoselector.R;

import java.util.List;

/**
 * The square cells of one day's videos: a thumbnail and the length; a tap goes to the listener.
 */
final class VideoCellAdapter extends RecyclerView.Adapter<VideoCellHolder> implements View.OnClickListener {

    private final Context context;
    private final List<LHHVideoMediaItem> videos;
    private final int cellSize;
    private final PinnedImageListener listener;

    VideoCellAdapter(Context context, List<LHHVideoMediaItem> videos, int cellSize, PinnedImageListener listener) {
        this.context = context;
        this.videos = videos;
        this.cellSize = cellSize;
        this.listener = listener;
    }

    @Override
    public final VideoCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.muti_video_item_gallery, null);
        // A fixed cellSize keeps the cells in step with the grid height that ImageGridAdapter
        // computes.
        view.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        // One handler serves every cell; it reads the video from the tag at tap time, so a reused
        // cell reports the video it now shows.
        view.setOnClickListener(this);
        return new VideoCellHolder(view);
    }

    @Override
    public final void onBindViewHolder(VideoCellHolder holder, int position) {
        LHHVideoMediaItem item = videos.get(position);
        holder.itemView.setTag(item);
        // Clears a reused cell's old thumbnail before the new one arrives.
        holder.thumbnail.setImageBitmap(null);
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(context, item, cellSize, videos.size(),
                new VideoCellCallback(holder, item));
        if (bitmap != null && !bitmap.isRecycled()) {
            holder.thumbnail.setImageBitmap(bitmap);
        }
        // Integer division drops the milliseconds: 125000 ms gives 125 s, shown as "02:05";
        // minutes don't wrap, so 3725 s shows "62:05".
        long seconds = item.getDuration() / 1000;
        holder.durationView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onPinnedImageClick((LHHVideoMediaItem) v.getTag());
        }
    }
}
