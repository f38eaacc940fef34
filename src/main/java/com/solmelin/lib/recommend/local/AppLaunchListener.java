/*
 * Callback that LocalRecommendAdapter uses so its host activity can open a package's activity.
 */
package com.solmelin.lib.recommend.local;

public interface AppLaunchListener {
    void launchApp(String packageName, String activityName);
}
