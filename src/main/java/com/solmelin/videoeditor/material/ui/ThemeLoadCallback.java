/*
 * Takes the themes loaded for the settings screen and sorts them into the saved order with
 * ThemeStore. It then hands them to the UI thread, where AddThemesRunnable adds them to the
 * settings adapter.
 */
package com.solmelin.videoeditor.material.ui;

import java.util.List;

import com.solmelin.videoeditor.material.cache.theme.ThemeListCallback;
import com.solmelin.videoeditor.material.cache.theme.ThemeStore;

import org.cynefen.slideshow.theme.ThemeInfo;

final class ThemeLoadCallback implements ThemeListCallback {
    final ThemeSettingActivity activity;
    final SettingAdapter adapter;
    ThemeLoadCallback(ThemeSettingActivity screen, SettingAdapter settingAdapter){
        this.activity = screen;
        this.adapter = settingAdapter;
    }

    @Override
    public final void onThemesLoaded(List<ThemeInfo> themes) {
        // A null or empty result is ignored, so the list stays empty.
        if (themes != null && themes.size() != 0) {
            ThemeStore.getInstance().applyStoredOrder(activity, themes);
            activity.runOnUiThread(new AddThemesRunnable(adapter, themes));
        }
    }
}
