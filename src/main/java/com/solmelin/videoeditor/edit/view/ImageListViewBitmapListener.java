/*
 * Places a thumbnail loaded for an ImageListView into the grid image view tagged "ImageListView"
 * plus the clip's resId. A null or recycled bitmap, a null clip, a missing grid or no view with
 * that tag leave the grid unchanged.
 */
package com.solmelin.videoeditor.edit.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

final class ImageListViewBitmapListener implements BitmapCallback {
    final ImageListViewLoadListener loader;

    ImageListViewBitmapListener(ImageListViewLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, InputRes resource) {
        ImageView view;
        if (bitmap != null && !bitmap.isRecycled() && resource != null) {
            if (loader.listView.gridView != null) {
                view = (ImageView) loader.listView.gridView.findViewWithTag("ImageListView" + resource.resId);
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }
    }
}
