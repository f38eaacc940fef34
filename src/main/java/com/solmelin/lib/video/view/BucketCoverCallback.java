/*
 * Delivers a folder's cover thumbnail once the loader finishes. It finds the row's image by tag
 * instead of holding a view, because list rows are reused for other folders.
 */
package com.solmelin.lib.video.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadCallback;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

final class BucketCoverCallback implements ImageLoadCallback {

    final VideoListAdapter adapter;
    final LHHVideoMediaItem cover;

    BucketCoverCallback(VideoListAdapter adapter, LHHVideoMediaItem cover) {
        this.adapter = adapter;
        this.cover = cover;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String path) {
        if (adapter.listView != null && bitmap != null && !bitmap.isRecycled()) {
            // A row that now shows another folder lacks this tag, so the late bitmap is dropped.
            ImageView view = (ImageView) adapter.listView.findViewWithTag("VideoBucket" + cover.getId());
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
