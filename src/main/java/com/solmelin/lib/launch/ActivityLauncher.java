/*
 * Opens another app at a named activity when the package manager knows it, and otherwise sends the
 * user to that app's store page.
 */
package com.solmelin.lib.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.solmelin.lib.appinfo.StorePackages;

/**
 * Starts other apps: an installed app at the given activity, else its page in the store.
 */
public final class ActivityLauncher {

    /**
     * Installed means getPackageInfo finds the package; its NameNotFoundException is the
     * not-installed answer.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A start that fails with ActivityNotFoundException, such as for an activity name the app
     * lacks, falls through to the store.
     */
    public static void launch(Activity activity, String packageName, String activityName) {
        if (isAppInstalled(activity, packageName)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(packageName, activityName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The market: link is pinned to the store package when that is installed; if no app takes
        // the link, the https store page is opened instead.
        if (isAppInstalled(activity, StorePackages.vendingPackage)) {
            store.setPackage(StorePackages.vendingPackage);
        }
        try {
            activity.startActivity(store);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
