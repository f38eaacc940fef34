/*
 * Delivers a bitmap loaded later to a cell of PhotoGridAdapter, dropping it when the bitmap is
 * unusable or the cell has been rebound elsewhere.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadCallback;

final class PhotoThumbnailCallback implements ImageLoadCallback {
    final PhotoGridAdapter adapter;
    final ImageView imageView;
    final PhotoViewHolder holder;

    PhotoThumbnailCallback(PhotoGridAdapter photoGridAdapter, ImageView thumbnailView, PhotoViewHolder viewHolder) {
        adapter = photoGridAdapter;
        imageView = thumbnailView;
        holder = viewHolder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String bitmapPath) {
        if (bitmap != null && !bitmap.isRecycled() && imageView != null) {
            // Expects the Integer position tag set in onBindViewHolder; a missing tag would throw
            // when unboxed.
            int index = ((Integer) imageView.getTag()).intValue();
            // only set the bitmap if the view has not been rebound to another position
            if (holder.getAdapterPosition() == index) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
