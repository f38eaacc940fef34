/*
 * Receives the bitmap produced by one filter run.
 */
package com.solmelin.lib.filter.callback;

import android.graphics.Bitmap;

public interface FilterCallback {

    void onResult(final Bitmap outputImage);

}
