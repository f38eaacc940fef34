package com.solmelin.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;
import com.solmelin.lib.filter.gpu.father.BitmapFilter;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds the filters of GPUFilterFactory that read an asset: tone curves from Photoshop .acv files,
 * channel maps from .dat files, and two-input filters whose second image is an asset picture or a
 * solid colour. An asset that cannot be read is reported and leaves the filter as built: a curve
 * straight, a two-input filter without its bitmap.
 */
public final class FilterAssetLoader {

    /** A tone curve filter with the curves of the .acv asset. */
    public static ToneCurveFilter loadCurve(Context context, String acvPath) {
        return loadCurveInto(context, acvPath, new ToneCurveFilter());
    }

    /** The same as loadCurve. */
    public static ToneCurveFilter loadCurveAlt(Context context, String acvPath) {
        return loadCurveAlt(context, acvPath, ToneCurveFilter.class);
    }

    /** A new filter of the given curve class with the curves of the .acv asset. */
    public static <T extends ToneCurveFilter> T loadCurveAlt(Context context, String acvPath, Class<T> filterClass) {
        return loadCurveInto(context, acvPath, newFilter(filterClass));
    }

    /** A tone curve filter with the channel map of the .dat asset. */
    public static ToneCurveFilter loadDat(Context context, String datPath) {
        ToneCurveFilter filter = new ToneCurveFilter();
        InputStream input = null;
        try {
            input = context.getAssets().open(datPath);
            filter.setFromDatInputStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(input);
        }
        return filter;
    }

    /** A new look of the given class (film, retro, season...) with the curves of the .acv asset. */
    public static <T extends ToneCurveFilter> T loadDat(Context context, String acvPath, Class<T> filterClass) {
        return loadCurveInto(context, acvPath, newFilter(filterClass));
    }

    /** A new two-input filter of the given class whose bitmap is the asset image. */
    public static <T extends BitmapFilter> T loadAsset(Context context, String imagePath, Class<T> filterClass) {
        T filter = newFilter(filterClass);
        setAssetBitmap(context, imagePath, filter);
        return filter;
    }

    /** The same as loadAsset(context, imagePath, filterClass), arguments in another order. */
    public static <T extends BitmapFilter> T loadAsset(Context context, Class<T> filterClass, String imagePath) {
        return loadAsset(context, imagePath, filterClass);
    }

    /**
     * A new vignette filter of the given class, made with its (PointF center, float start)
     * constructor, whose bitmap is the asset image.
     */
    public static <T extends BitmapFilter> T loadAsset(Context context, String imagePath, PointF center, float start,
                                                       Class<T> filterClass) {
        T filter;
        try {
            filter = filterClass.getConstructor(PointF.class, float.class).newInstance(center, start);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot make " + filterClass.getName(), e);
        }
        setAssetBitmap(context, imagePath, filter);
        return filter;
    }

    /** A new two-input filter of the given class without a bitmap yet. */
    public static <T extends BitmapFilter> T createBlend(Class<T> filterClass) {
        return newFilter(filterClass);
    }

    /** A new two-input filter of the given class whose bitmap is one pixel of the ARGB colour. */
    public static <T extends BitmapFilter> T createBlendColor(int color, Class<T> filterClass) {
        T filter = newFilter(filterClass);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        filter.setBitmap(bitmap);
        return filter;
    }

    private static <T extends ToneCurveFilter> T loadCurveInto(Context context, String acvPath, T filter) {
        InputStream input = null;
        try {
            input = context.getAssets().open(acvPath);
            filter.setFromCurveFileInputStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(input);
        }
        return filter;
    }

    private static void setAssetBitmap(Context context, String imagePath, BitmapFilter filter) {
        InputStream input = null;
        try {
            input = context.getAssets().open(imagePath);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap != null) {
                filter.setBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(input);
        }
    }

    private static <T> T newFilter(Class<T> filterClass) {
        try {
            return filterClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot make " + filterClass.getName(), e);
        }
    }

    private static void close(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
