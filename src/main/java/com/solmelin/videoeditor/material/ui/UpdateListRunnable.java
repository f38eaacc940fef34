/*
 * Runs on the UI thread and replaces the library adapter's list with the loaded themes, which
 * redraws the whole grid.
 */
package com.solmelin.videoeditor.material.ui;

import java.util.List;

final class UpdateListRunnable implements Runnable {
    final ThemeListCallback cb;
    final List themes;
    UpdateListRunnable(ThemeListCallback callback, List loaded){
        cb = callback;
        themes = loaded;
    }

    @Override
    public final void run() {
        cb.activity.themeAdapter.setThemes(themes);
    }
}
