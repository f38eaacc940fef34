/*
 * Holds one generated integer identifier, for the app name string resource.
 */
package com.solmelin.umenganalytics;

public final class R$string {
    public static final int app_name = 0x7f0f0042;
}
