/*
 * Receives the bitmaps from a load and hands them to EditActivity. The first becomes the original
 * image, shown in both the plain image view and the GPU view. The second becomes the preview
 * bitmap fed to the filter. Each one is checked on its own, so one can be applied while the other
 * is skipped.
 */
package org.cynefen.slideshow.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.LoadCallback;

final class BitmapResultListener implements LoadCallback {
    final EditActivity activity;

    BitmapResultListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(List<Bitmap> bitmaps) {
        // At least two bitmaps are needed. A null or shorter list returns before either slot is
        // read, so get(1) below stays in range.
        if (bitmaps == null || bitmaps.size() <= 1) {
            Log.i("Test", "LHHps is null or size is 0 !!!");
            return;
        }
        Bitmap srcBitmap = bitmaps.get(0);
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            Log.i("Test", "LHHp is null or isRecycled !!!");
        } else {
            activity.originalBitmap = srcBitmap;
            Log.i("Test", "get srcLHHp !!!");
            ((ImageView) activity.findViewById(R.id.imgView)).setImageBitmap(srcBitmap);
            activity.gpuImageView.setImage(activity.originalBitmap);
        }
        // This runs even when the first bitmap was rejected. A null or recycled second bitmap
        // leaves previewBitmap and the filter as they were.
        Bitmap scaledBitmap = bitmaps.get(1);
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            activity.previewBitmap = scaledBitmap;
            Log.i("Test", "get srcLHHp2 !!!");
            activity.filter.setBitmap(activity.previewBitmap);
        }
    }

    @Override
    public final void onFailure() {
        Log.i("Test", "onBitmapCriopFaile !!!");
    }
}
