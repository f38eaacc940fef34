package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded sticker groups are kept: one folder per group id under
 * <filesDir>/xlbsticker, holding the stickers as 1.data, 2.data, ...
 */
public final class StickerStoreHelper {

    private StickerStoreHelper() {
    }

    public static File getStoreDir(Context context) {
        return new File(context.getFilesDir(), "xlbsticker");
    }

    public static File getGroupDir(Context context, String groupId) {
        return new File(getStoreDir(context), groupId);
    }

    /**
     * Deletes the downloaded group's folder with its files.
     */
    public static void deleteGroup(String groupId, Context context) {
        if (groupId == null || groupId.length() == 0) {
            return;
        }
        delete(getGroupDir(context, groupId));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
