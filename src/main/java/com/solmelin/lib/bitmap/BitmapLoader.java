package com.solmelin.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes bitmaps from the app's assets, its drawables and files. Each method returns null when
 * the source can't be read or decoded.
 */
public final class BitmapLoader {

    /**
     * Decodes an asset, for example "filter/mm.jpg".
     */
    public static Bitmap load(Resources res, String assetPath) {
        if (res == null || assetPath == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = res.getAssets().open(assetPath);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Bitmap decodeResource(Resources res, int resId) {
        if (res == null) {
            return null;
        }
        return BitmapFactory.decodeResource(res, resId);
    }

    /**
     * Decodes a file at its full size.
     */
    public static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes a file so that its longer side is at most maxSize pixels, keeping its proportions. The
     * file is read at the largest power-of-two reduction that still leaves the longer side at least
     * maxSize, then scaled down to maxSize exactly; a smaller picture keeps its size. For example a
     * 4000x3000 picture with maxSize 720 is read at 1000x750 and returned at 720x540.
     */
    public static Bitmap decodeScaled(String path, int maxSize) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (maxSize > 0 && longer / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize <= 0 || side <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / side;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
