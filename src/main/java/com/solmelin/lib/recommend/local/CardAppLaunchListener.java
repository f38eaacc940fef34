/*
 * Callback that CardRecommendAdapter uses so its host activity can open a package's activity.
 */
package com.solmelin.lib.recommend.local;

public interface CardAppLaunchListener {
    void launchApp(String packageName, String activityName);
}
