package com.solmelin.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small named stores of text values kept across runs (the app's SharedPreferences files): group
 * names, the sticker order, the last load time, the local file a downloaded url was saved to, ...
 */
public final class FileCache {

    /**
     * The value stored under key in the store named file, or null when there is none.
     */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String file, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
