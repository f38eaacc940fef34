/*
 * Stand-in for the log switch of XRefreshView (com.andview.refreshview), written for this app: the
 * published library is not served for a support-library build. The stand-in's refresh view logs its
 * refresh and load-more steps here while logging is on.
 */
package com.andview.refreshview.utils;

import android.util.Log;

public final class LogUtils {
    private static boolean enabled = true;

    private LogUtils() {
    }

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d("XRefreshView", msg);
        }
    }
}
