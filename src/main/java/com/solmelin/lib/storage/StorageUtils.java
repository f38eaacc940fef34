package com.solmelin.lib.storage;

import android.os.Environment;
import android.os.StatFs;

/**
 * Space on the external storage.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The bytes free for the app on the external storage, 0 when it cannot be read.
     */
    public static long getAvailableSize() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return 0;
        }
    }
}
