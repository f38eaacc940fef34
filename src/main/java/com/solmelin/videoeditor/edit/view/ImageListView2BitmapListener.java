/*
 * Receives a loaded thumbnail for an ImageListView2 and places it in the grid image view whose tag
 * is "ImageListView" plus the clip's resId. A null or recycled bitmap, a null clip, a missing grid
 * or no view with that tag all leave the grid as it is.
 */
package com.solmelin.videoeditor.edit.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

final class ImageListView2BitmapListener implements BitmapCallback {

    final ImageListView2LoadListener parent;

    ImageListView2BitmapListener(ImageListView2LoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, InputRes resource) {
        ImageView view;
        if (bitmap != null && !bitmap.isRecycled() && resource != null) {
            if (parent.listView2.gridView != null) {
                view = (ImageView) parent.listView2.gridView.findViewWithTag("ImageListView" + resource.resId);
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }
    }
}
