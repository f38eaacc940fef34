/*
 * Closes the theme library screen when its back button is tapped, first setting a cancelled result
 * so the caller learns that no theme was chosen.
 */
package com.solmelin.videoeditor.material.ui;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ThemeMaterialLib activity;
    BackClickListener(ThemeMaterialLib screen){
        this.activity = screen;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
