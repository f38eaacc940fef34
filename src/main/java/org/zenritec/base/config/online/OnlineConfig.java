package org.zenritec.base.config.online;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings the app's online configuration hands down, as kept on the device in the
 * "online_config" preferences: the ad switch "load_ad" ("0" until one is stored: ads only where
 * "ad_enabled" allows them) and "ad_enabled" (false until stored).
 */
public final class OnlineConfig {

    private static final String PREFS = "online_config";
    private static final OnlineConfig instance = new OnlineConfig();

    private OnlineConfig() {
    }

    public static OnlineConfig getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getConfigValue(Context context) {
        return prefs(context).getString("load_ad", "0");
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean("ad_enabled", false);
    }
}
