/*
 * Static pass-throughs to android.util.Log with the caller's tag: error goes to Log.e, info to
 * Log.i.
 */
package com.solmelin.lib.log;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
