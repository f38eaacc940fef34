/*
 * Puts a thumbnail that ThumbnailLoader hands back into the ImageView of the selected-items list
 * whose tag matches the one set in SelectedMediaAdapter.onBindViewHolder.
 */
package com.solmelin.mutimediaselector.pick;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.mutimediaselector.pick.loader.BitmapCallback;

final class SelectedImageLoadCallback implements BitmapCallback {

    final SelectedMediaAdapter adapter;
    SelectedImageLoadCallback(SelectedMediaAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String tag) {
        // Does nothing once clearRecyclerView has nulled the container, or when the bitmap is
        // missing or recycled.
        if (adapter.recyclerView != null && bitmap != null && !bitmap.isRecycled() && tag != null) {
            ImageView iv = (ImageView) adapter.recyclerView.findViewWithTag(tag);
            if (iv != null) {
                iv.setImageBitmap(bitmap);
            }
        }
    }

}
