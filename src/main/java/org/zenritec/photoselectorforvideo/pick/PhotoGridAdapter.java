/*
 * Shows one group's items as a grid of thumbnails. Each bind tags the views with the position,
 * asks the shared ImageLoadListener for a thumbnail, and sets it at once if a usable bitmap comes
 * back. PhotoThumbnailCallback sets a later bitmap only if the holder still sits at that position.
 * One adapter instance handles every cell's clicks and long presses, reading the position back
 * from the view tag.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadListener;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.util.ScreenUtils;

import java.util.List;

import org.zenritec.photoselectorforvideo.MultiPhotoSelectorActivity;
import org.zenritec.photoselectorforvideo.R;

public final class PhotoGridAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    private List<LHHImageMediaItem> items;
    private ItemLongClickListener longClickListener;

    public PhotoGridAdapter(Context context, List<LHHImageMediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_multi_gallery, null);
        PhotoViewHolder holder = new PhotoViewHolder(this, view);
        // A single listener serves all cells; the position tag set in bind tells them apart.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        ImageView thumbnailView = holder.thumbnail;

        // A null list or a position past its end leaves the cell as it was.
        if (items != null && items.size() > position) {
            // Integer position tags are read by onClick, onLongClick and PhotoThumbnailCallback.
            holder.thumbnail.setTag(position);
            holder.itemView.setTag(position);

            ImageLoadListener loader = ImageLoadListener.getInstance();
            loader.prepare();

            // Requested width is screen width / folderColumns: 1080/4 = 270.
            final int width = ScreenUtils.getScreenWidth(context) / MultiPhotoSelectorActivity.folderColumns;
            // On a 1920 px screen with width 270: (1920/270+1)*(1+4) = (7+1)*5 = 40.
            final int height = (ScreenUtils.getScreenHeight(context) / width + 1) * (1 + MultiPhotoSelectorActivity.folderColumns);

            Bitmap bitmap = loader.loadThumbnail(context, items.get(position), width, height,
                    new PhotoThumbnailCallback(this, thumbnailView, holder));
            // A usable bitmap returned now is shown right away; otherwise the callback delivers
            // it.
            if (bitmap != null && !bitmap.isRecycled()) {
                thumbnailView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (longClickListener != null) {
            LHHImageMediaItem selectedImage = items.get((int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            LHHImageMediaItem selectedImage = items.get((int) v.getTag());
            // The listener's result decides whether the long press is consumed; without a
            // listener, false lets a normal click follow.
            return longClickListener.onItemLongClick();
        }
        return false;
    }

    public final void setLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }
}
