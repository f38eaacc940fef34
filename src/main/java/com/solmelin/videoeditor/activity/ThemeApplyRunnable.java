/*
 * Applies the chosen theme to the editor. ThemeSelectListener posts it 100 ms after pausing
 * playback, so the theme changes only after the pause.
 */
package com.solmelin.videoeditor.activity;

import com.solmelin.videoeditor.theme.view.ThemeItem;

final class ThemeApplyRunnable implements Runnable {

    final ThemeSelectListener listener;
    final ThemeItem theme;

    ThemeApplyRunnable(ThemeSelectListener listener, ThemeItem theme) {
        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public final void run() {
        VideoEditorActivity.applyTheme(listener.activity, theme);
    }
}
