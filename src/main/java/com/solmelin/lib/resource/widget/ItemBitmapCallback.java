/*
 * Receives the bitmap that loads later for one list item and shows it in that item's cached views.
 * For remote items it first swaps in the circular version made by
 * ResourceItemAdapter.makeCircleBitmap and recycles the original. A null result leaves the holder
 * untouched.
 */
package com.solmelin.lib.resource.widget;

import android.graphics.Bitmap;

import com.solmelin.lib.resource.BitmapCallback;
import com.solmelin.lib.resource.Resource;

final class ItemBitmapCallback implements BitmapCallback {
    final ResourceItemAdapter adapter;
    final Resource item;
    final ViewHolder holder;

    ItemBitmapCallback(ResourceItemAdapter adapter, Resource item, ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap output) {
        if (output != null) {
            // makeCircleBitmap may already have recycled output after scaling it, so the recycle
            // below checks isRecycled first. If the conversion returns null, output is shown
            // unchanged.
            if (item.getRemote()) {
                Bitmap circleBitmap = ResourceItemAdapter.makeCircleBitmap(output);
                if ((circleBitmap != null) && !circleBitmap.isRecycled()) {
                    if ((output != null) && !output.isRecycled()) {
                        output.recycle();
                    }
                    output = circleBitmap;
                }
            }
            holder.image.setImageBitmap(output);
            // Recording the bitmap in the holder lets the adapter recycle it when the row is
            // reused for another position.
            holder.bitmap = output;
        }
    }
}
