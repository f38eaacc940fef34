package com.solmelin.lib.recommend.local;

import android.content.Context;

import com.solmelin.lib.appinfo.PackageLabels;
import com.solmelin.lib.launch.ActivityLauncher;
import com.solmelin.lib.sysoperation.R;

import java.util.Map;

/**
 * What the recommend screens show of one recommended package.
 */
final class RecommendRow {

    private RecommendRow() {
    }

    /**
     * Puts into item the package's label, a description, icon and picture from assets
     * recommend/<package>/, and Install, or Open when it is installed.
     */
    static void fill(Map<String, ? super String> item, Context context, String packageName) {
        String appName = PackageLabels.getDisplayName(packageName);
        boolean installed = ActivityLauncher.isAppInstalled(context, packageName);
        item.put("type", "0");
        item.put("packageName", packageName);
        item.put("startActivityName", "");
        item.put("appName", appName);
        item.put("txt_desc", context.getString(R.string.recommend_desc, appName));
        item.put("txt_install", context.getString(installed ? R.string.recommend_open : R.string.recommend_install));
        item.put("image_icon", "recommend/" + packageName + "/icon.png");
        item.put("image_main", "recommend/" + packageName + "/main.png");
    }
}
