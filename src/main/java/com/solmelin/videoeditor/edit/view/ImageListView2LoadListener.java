/*
 * Supplies a thumbnail when an ImageListView2 row asks for one. The request is skipped for a null
 * clip, a clip not in the view's clip manager, a manager without a cache, or once ImageCache
 * reports itself destroyed. A cached, unrecycled bitmap is set at once on the image view tagged
 * with the clip's resId; otherwise loadWithReuse starts a load whose callback sets the bitmap
 * later.
 */
package com.solmelin.videoeditor.edit.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.resouce.InputRes;

final class ImageListView2LoadListener implements ResourceNeededListener {

    final ImageListView2 listView2;

    ImageListView2LoadListener(ImageListView2 listView2) {
        this.listView2 = listView2;
    }

    @Override
    public final void onResourceNeeded(InputRes resource) {
        if (resource == null || listView2.clipManager == null || !listView2.clipManager.containsClip(resource)
                || listView2.clipManager.cache == null || ImageCache.destroyed) {
            return;
        }

        Bitmap bitmap = listView2.clipManager.cache.get(resource.getIconPath());
        if (bitmap != null && !bitmap.isRecycled()) {
            ImageView view;
            if (listView2.gridView != null) {
                view = (ImageView) listView2.gridView.findViewWithTag("ImageListView" + resource.resId);
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        } else {
            // Each cache miss gets its own callback, which places the result by tag lookup, so it
            // lands only on a view still tagged for this clip.
            listView2.clipManager.cache.loadWithReuse(listView2.context.getApplicationContext(),
                    resource, new ImageListView2BitmapListener(this));
        }
    }
}
