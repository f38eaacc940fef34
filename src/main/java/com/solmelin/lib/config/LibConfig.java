package com.solmelin.lib.config;

import android.content.Context;

/**
 * Start-up of the com.solmelin.lib library, run by the application: load keeps the application
 * context for the library, init then marks the library ready. Both are safe to run again.
 */
public final class LibConfig {

    static Context appContext;
    static boolean ready;

    public static void load(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (appContext == null) {
            load(context);
        }
        ready = true;
    }
}
