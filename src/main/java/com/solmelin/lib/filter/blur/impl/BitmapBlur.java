/*
 * Blurs a bitmap in place through the GPUImage native library: the pixels are copied into an int
 * array, blurred there and written back.
 */
package com.solmelin.lib.filter.blur.impl;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class BitmapBlur {

    public static Bitmap blur(Bitmap bitmap) {
        // A null bitmap returns null instead of failing.
        if(bitmap == null) {
            return null;
        }
        final int width;
        final int height;
        final int[] pixels;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // The array holds one int per pixel, so a 1000x1000 bitmap needs 1,000,000 elements, about
        // 4 MB.
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        GPUImageNativeLibrary.blur(pixels, width, height, 16);
        // setPixels needs a mutable bitmap, or Android throws IllegalStateException. The caller's
        // own bitmap is changed, and that same object is returned.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
