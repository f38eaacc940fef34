/*
 * Closes the theme settings screen when its back button is tapped, without setting any result.
 */
package com.solmelin.videoeditor.material.ui;

import android.view.View;

final class SettingBackClickListener implements View.OnClickListener {
    final ThemeSettingActivity activity;
    SettingBackClickListener(ThemeSettingActivity screen){
        this.activity = screen;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
