package com.solmelin.instatextview.online;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * What the material server is told of the app: its name, package, version and the channel, the
 * tag of the part of the app that asks.
 */
final class AppInfoProvider {

    private final Context context;
    private final String adTag;

    AppInfoProvider(Context context, String adTag) {
        this.context = context;
        this.adTag = adTag;
    }

    final String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    final String getPackageName() {
        return context.getPackageName();
    }

    final String getChannel() {
        return adTag;
    }

    /**
     * The version name, or "" when the package manager does not know the app.
     */
    final String getAppVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version of the material interface the client speaks.
     */
    static String getSdkVersion() {
        return MaterialApiClient.version;
    }
}
