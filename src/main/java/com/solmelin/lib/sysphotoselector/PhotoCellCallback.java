/*
 * Delivers a thumbnail that finishes loading later to its grid cell. It finds the cell again by
 * its "PhotoCell" + id tag instead of holding on to the view.
 */
package com.solmelin.lib.sysphotoselector;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadCallback;
import com.solmelin.lib.service.LHHImageMediaItem;

final class PhotoCellCallback implements ImageLoadCallback {

    final SelectionGridAdapter adapter;
    final LHHImageMediaItem item;

    PhotoCellCallback(SelectionGridAdapter adapter, LHHImageMediaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String path) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // If the cell has since been rebound to another picture its tag has changed, so the
            // lookup returns null and the bitmap is not shown.
            ImageView view = (ImageView) adapter.gridView.findViewWithTag("PhotoCell" + item.getId());
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
