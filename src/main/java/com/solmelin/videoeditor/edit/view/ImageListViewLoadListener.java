/*
 * Serves an ImageListView's requests for row updates and thumbnails. onPositionChanged tells the
 * callback and then refreshes the adapter. onResourceRequested skips a null clip, a clip not in
 * the clip manager, a manager without a cache, and a destroyed ImageCache. Otherwise it sets a
 * cached, unrecycled bitmap at once on the image view tagged with the clip's resId, or starts
 * loadWithReuse so ImageListViewBitmapListener can set it later.
 */
package com.solmelin.videoeditor.edit.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.resouce.InputRes;

final class ImageListViewLoadListener implements ImageLoadListener {
    final ImageListView listView;

    ImageListViewLoadListener(ImageListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onPositionChanged(int position) {
        if (listView.callback != null) {
            listView.callback.onItemUpdated(position);
        }
        listView.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResourceRequested(InputRes resource) {
        if (resource == null || listView.clipManager == null || !listView.clipManager.containsClip(resource)
                || listView.clipManager.cache == null || ImageCache.destroyed) {
            return;
        }

        Bitmap bitmap = listView.clipManager.cache.get(resource.getIconPath());
        if (bitmap != null && !bitmap.isRecycled()) {
            ImageView view;
            if (listView.gridView != null) {
                view = (ImageView) listView.gridView.findViewWithTag("ImageListView" + resource.resId);
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        } else {
            listView.clipManager.cache.loadWithReuse(listView.context.getApplicationContext(),
                    resource, new ImageListViewBitmapListener(this));
        }
    }
}
