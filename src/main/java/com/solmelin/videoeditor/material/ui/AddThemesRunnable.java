package com.solmelin.videoeditor.material.ui;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.slideshow.theme.ThemeInfo;

/**
 * Adds the loaded themes to the settings list, on the UI thread. The themes are copied when
 * they arrive, as the loader reuses its list.
 */
final class AddThemesRunnable implements Runnable {
    final SettingAdapter adapter;
    final List<ThemeInfo> themes;
    AddThemesRunnable(SettingAdapter settingAdapter, List<ThemeInfo> loaded){
        this.adapter = settingAdapter;
        this.themes = new ArrayList<ThemeInfo>(loaded);
    }

    @Override
    public final void run() {
        adapter.addThemes(themes);
    }
}
