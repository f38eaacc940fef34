/*
 * Puts a loaded bitmap into the image touch view, applies the transform when pendingShow is set,
 * and ends the loading state.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

final class TransImageLoadCallback implements BitmapCallback {
    final TransEditView view;

    TransImageLoadCallback(TransEditView v) {
        view = v;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, InputRes res) {
        if (bitmap != null && !bitmap.isRecycled()) {
            if (view.imageTouchView != null) {
                // The matrix listener is detached while the bitmap is set and the transform
                // applied. Matrix changes raised in that span therefore do not reach
                // saveTransform.
                view.imageTouchView.setOnMatrixChangedListener((OnMatrixChangedListener) null);
                view.imageTouchView.setImageBitmap(bitmap);
                if (view.pendingShow) {
                    view.applyTransform();
                }

                // ZoomResetCallback is attached only after the new image is in place, so later
                // user zooms are saved.
                view.imageTouchView.setOnMatrixChangedListener(new ZoomResetCallback(this));
            }
        }

        // Loading is cleared even when the bitmap is null or recycled, or the image view is gone.
        if (view.callback != null) {
            view.callback.setLoading(false);
        }
    }
}
