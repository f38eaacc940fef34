package com.solmelin.lib.filter.gpu;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.render.ImageComposer;
import com.solmelin.lib.filter.gpu.util.Rotation;

import org.cynefen.lib.filter.gpu.video.GPUVideoRenderer;

/**
 * Filters a bitmap offscreen: the filter draws it once into a pbuffer of the bitmap's size, on
 * the calling thread, and the result is read back.
 */
public final class FilterApplier {

    /**
     * Returns a new bitmap of the same size; the source is left as it is. The filter is destroyed
     * afterwards, with the GL context it was set up in.
     */
    public static Bitmap apply(Bitmap bitmap, GPUImageFilter filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        GPUVideoRenderer renderer = new GPUVideoRenderer(null, filter, width, height, width, height);
        renderer.setBitmapMode(true);
        // The pbuffer is read bottom row first, so the picture is drawn upside down.
        renderer.setRotationAndFlip(Rotation.NORMAL, false, true);
        renderer.setImageBitmap(bitmap);

        ImageComposer composer = new ImageComposer(width, height);
        composer.setRenderer(renderer);
        Bitmap result = composer.getBitmap();
        filter.destroy();
        renderer.deleteImages();
        composer.destroy();
        return result;
    }
}
