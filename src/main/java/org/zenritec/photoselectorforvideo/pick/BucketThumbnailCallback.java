package org.zenritec.photoselectorforvideo.pick;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.service.MediaThumbnailListener;

/**
 * Receives a loaded bucket cover. With a list view attached it finds the row by tag; otherwise it
 * writes to the holder it was made for, if that holder still shows the same bucket.
 */
final class BucketThumbnailCallback implements MediaThumbnailListener {
    final BucketAdapter adapter;
    final BucketViewHolder holder;

    BucketThumbnailCallback(BucketAdapter bucketAdapter, BucketViewHolder viewHolder) {
        adapter = bucketAdapter;
        holder = viewHolder;
    }

    @Override
    public final void onThumbnailLoaded(Bitmap bitmap, LHHImageMediaItem item) {
        if (adapter.listView != null) {
            // If the row now shows another bucket, the tag no longer matches and the result is
            // neither shown nor cached.
            ImageView view = (ImageView) adapter.listView.findViewWithTag("PhotoSelector" + item.getBucketId());
            if (bitmap != null && !bitmap.isRecycled() && view != null) {
                view.setImageBitmap(bitmap);
                adapter.bitmapCache.put(item.getBucketId(), bitmap);
            }
        } else {
            if (!("PhotoSelector" + item.getBucketId()).equals(holder.thumbnail.getTag())) {
                return;
            }
            holder.thumbnail.setImageBitmap(null);
            // The holder's previous bitmap is released before it is replaced.
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                holder.thumbnail.setImageBitmap(bitmap);
            }
        }
    }
}
