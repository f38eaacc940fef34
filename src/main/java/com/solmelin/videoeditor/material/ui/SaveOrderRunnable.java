/*
 * Saves the theme titles, in their current list order, as a JSON array string through ThemeStore;
 * SettingAdapter runs it on ThemeDownloader's executor.
 */
package com.solmelin.videoeditor.material.ui;

import org.json.JSONArray;

import com.solmelin.videoeditor.material.cache.theme.ThemeStore;

final class SaveOrderRunnable implements Runnable {
    final SettingAdapter adapter;
    final JSONArray order;

    SaveOrderRunnable(SettingAdapter settingAdapter, JSONArray titles){
        this.adapter = settingAdapter;
        this.order = titles;
    }

    @Override
    public final void run() {
        ThemeStore.getInstance().saveStore(adapter.activity, order.toString());
    }
}
