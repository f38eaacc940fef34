/*
 * Reselects the theme named by themeName in the theme view, and does nothing while that view is
 * null.
 */
package com.solmelin.videoeditor.activity;

final class NotifyRunnable implements Runnable {
    final VideoEditorActivity activity;

    NotifyRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.themeView != null) {
            activity.themeView.selectThemeByName(activity.themeName);
        }
    }
}
