/*
 * Puts a thumbnail that arrives from the loader into the grid cell whose ImageView carries the
 * same tag. A cell that has since been rebound to another item has a different tag and is left
 * alone.
 */
package com.solmelin.mutimediaselector.pick;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.mutimediaselector.pick.loader.BitmapCallback;

final class GridImageLoadCallback implements BitmapCallback {

    final MediaGridAdapter adapter;
    GridImageLoadCallback(MediaGridAdapter adapter) {
        this.adapter= adapter;
    }
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String tag) {
        if (adapter.gridView != null && tag != null && bitmap != null && !bitmap.isRecycled()) {
            // Tags are "V" or "I" plus the item id, set in MediaGridAdapter.getView; no match
            // means the cell scrolled away or was rebound.
            ImageView iv = (ImageView) adapter.gridView.findViewWithTag(tag);
            if (iv != null) {
                iv.setImageBitmap(bitmap);
            }
        }
    }

}
