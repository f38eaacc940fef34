package com.solmelin.libmusic.utils;

import android.content.Context;

/**
 * When online lists were last fetched, kept in shared preferences: a list is fetched again at most
 * once a day.
 */
public final class PreferenceUtils {

    private static final long UPDATE_INTERVAL = 24 * 60 * 60 * 1000L;

    private PreferenceUtils() {
    }

    public static boolean isTimeToUpdate(Context context, String name, String key) {
        long last = context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, 0L);
        return System.currentTimeMillis() - last >= UPDATE_INTERVAL;
    }

    public static void saveUpdateTime(Context context, String name, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .putLong(key, System.currentTimeMillis()).apply();
    }
}
