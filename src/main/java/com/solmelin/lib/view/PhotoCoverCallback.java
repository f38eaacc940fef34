/*
 * When a folder cover thumbnail arrives, finds the image view tagged with that cover's id in the
 * adapter's list and shows the bitmap. Nothing happens once the adapter has let go of its list, or
 * once the row has been reused for another folder and retagged.
 */
package com.solmelin.lib.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadCallback;
import com.solmelin.lib.service.LHHImageMediaItem;

final class PhotoCoverCallback implements ImageLoadCallback {

    final PhotoListAdapter adapter;
    final LHHImageMediaItem cover;

    PhotoCoverCallback(PhotoListAdapter adapter, LHHImageMediaItem cover) {
        this.adapter = adapter;
        this.cover = cover;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String path) {
        if (adapter.listView != null && bitmap != null && !bitmap.isRecycled()) {
            ImageView view = (ImageView) adapter.listView.findViewWithTag("PhotoBucket" + cover.getId());
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
