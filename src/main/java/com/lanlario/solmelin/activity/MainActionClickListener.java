/*
 * Connects a view in MainActivity to the static helper that prepares saving the video, with the
 * activity as its argument.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every click calls prepareVideoSave on the activity.
        MainActivity.prepareVideoSave(this.activity);
    }
}
