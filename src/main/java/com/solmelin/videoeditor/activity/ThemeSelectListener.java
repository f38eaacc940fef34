/*
 * Connects the theme list to the editor. Selecting a theme sets saveState to 0, pauses playback
 * and applies the theme 100 ms later. Confirming hides the toolbar layout if there is one. Opening
 * the store launches the theme library activity for a result.
 */
package com.solmelin.videoeditor.activity;

import android.content.Intent;
import android.view.View;

import com.solmelin.videoeditor.theme.view.ThemeItem;
import com.solmelin.videoeditor.theme.view.ThemeListener;

final class ThemeSelectListener extends ThemeListener {

    final VideoEditorActivity activity;

    ThemeSelectListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThemeSelected(ThemeItem theme) {
        activity.saveState = 0;
        activity.pausePlayback();
        activity.uiHandler.postDelayed(new ThemeApplyRunnable(this, theme), 100);
    }

    @Override
    public final void onConfirm() {
        super.onConfirm();
        if (activity.toolbarLayout == null) {
            return;
        }
        activity.toolbarLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onStoreOpen() {
        super.onStoreOpen();
        Intent intent = new Intent(activity, activity.getThemeLibraryClass());
        // The library's result comes back to the activity with request code 261.
        activity.startActivityForResult(intent, 261);
    }
}
