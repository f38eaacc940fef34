/*
 * Opens the theme settings screen from the theme library's settings button with startActivity, so
 * no result comes back to the library.
 */
package com.solmelin.videoeditor.material.ui;

import android.content.Intent;
import android.view.View;

final class SettingClickListener implements View.OnClickListener {
    final ThemeMaterialLib activity;
    SettingClickListener(ThemeMaterialLib screen){
        this.activity = screen;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ThemeSettingActivity.class);
        activity.startActivity(intent);
    }
}
