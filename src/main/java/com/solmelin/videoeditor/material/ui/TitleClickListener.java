/*
 * Counts rapid taps on the library title. On the tenth quick tap it asks ThemeManager to refresh
 * the theme list and shows whether a request is recorded.
 */
package com.solmelin.videoeditor.material.ui;

import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.material.cache.theme.ThemeManager;

final class TitleClickListener implements View.OnClickListener {
    final ThemeMaterialLib activity;
    TitleClickListener(ThemeMaterialLib screen){
        this.activity = screen;
    }

    @Override
    public final void onClick(View v) {
        long current = System.currentTimeMillis();
        // A tap counts only within 200 ms of the previous one; a slower tap resets the count.
        // Example: one slow tap, then ten taps each under 200 ms apart, reaches 10.
        if (current - activity.lastClickTime < 200)
        {
            activity.clickCount++;
            activity.lastClickTime = current;
            if (activity.clickCount == 10) {
                activity.clickCount = 0;
                ThemeManager.getInstance().refresh(activity, new ThemeListCallback(activity));
                Toast.makeText(activity, ThemeManager.getInstance().isRequested() + "", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            activity.clickCount = 0;
            activity.lastClickTime = System.currentTimeMillis();
        }
    }}
