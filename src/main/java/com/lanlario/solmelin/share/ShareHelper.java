package com.lanlario.solmelin.share;

import android.app.Activity;

import com.lanlario.solmelin.R;
import com.solmelin.lib.share.ShareUtils;

/**
 * Tells others about the app: its name and its store page go to the app the user picks.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share() {
        String name = activity.getString(R.string.app_name);
        ShareUtils.shareText(activity, name, name + ": https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
    }
}
