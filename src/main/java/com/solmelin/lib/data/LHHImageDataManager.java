package com.solmelin.lib.data;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide store of the picture data (decoded bitmaps, by path) that the photo pickers
 * hold while they are open; a picker clears it when it closes.
 */
public final class LHHImageDataManager {

    private static final LHHImageDataManager instance = new LHHImageDataManager();

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    private LHHImageDataManager() {
    }

    public static LHHImageDataManager getInstance() {
        return instance;
    }

    /**
     * Recycles and forgets every bitmap held.
     */
    public synchronized void clear() {
        for (Bitmap bitmap : bitmaps.values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
    }
}
