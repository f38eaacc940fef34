/*
 * Receives theme lists from ThemeManager and moves each one to the UI thread with runOnUiThread,
 * where UpdateListRunnable replaces the library adapter's content.
 */
package com.solmelin.videoeditor.material.ui;

import java.util.List;

import com.solmelin.videoeditor.material.cache.theme.ThemesLoadedListener;

import org.cynefen.slideshow.theme.ThemeInfo;

final class ThemeListCallback implements ThemesLoadedListener {
    final ThemeMaterialLib activity;
    ThemeListCallback(ThemeMaterialLib screen){
        this.activity = screen;
    }

    @Override
    public final void onLoaded(List<ThemeInfo> themes) {
        activity.runOnUiThread(new UpdateListRunnable(this, themes));
    }
}
