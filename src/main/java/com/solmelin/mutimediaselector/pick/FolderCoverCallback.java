/*
 * Finishes a late cover load for FolderListAdapter by finding the ImageView that still carries the
 * loaded tag in the adapter's list and setting the bitmap on it.
 */
package com.solmelin.mutimediaselector.pick;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.mutimediaselector.pick.loader.BitmapCallback;

/**
 * Puts a loaded folder cover into the row still tagged for it.
 */
final class FolderCoverCallback implements BitmapCallback {

    final FolderListAdapter adapter;

    FolderCoverCallback(FolderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String tag) {
        // Does nothing after release has nulled listView, or for a missing or recycled bitmap.
        if (adapter.listView != null && tag != null && bitmap != null && !bitmap.isRecycled()) {
            // A reused row has been re-tagged for another folder, so it is not found here and a
            // late bitmap can't land in the wrong row.
            ImageView view = (ImageView) adapter.listView.findViewWithTag(tag);
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
