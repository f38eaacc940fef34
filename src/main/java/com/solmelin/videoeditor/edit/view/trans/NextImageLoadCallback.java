/*
 * Completes a next-clip thumbnail load. A non-null, non-recycled bitmap makes the owning view show
 * the transition preview. Loading is switched off in every case, so a failed load still clears the
 * indicator.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

final class NextImageLoadCallback implements BitmapCallback {
    final NextImageClickListener parent;

    NextImageLoadCallback(NextImageClickListener v) {
        parent = v;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, InputRes res) {
        if (bitmap != null && !bitmap.isRecycled()) {
            TransEditView.showTransPreview(parent.view);
        }
        if (parent.view.callback != null) {
            parent.view.callback.setLoading(false);
        }
    }
}
