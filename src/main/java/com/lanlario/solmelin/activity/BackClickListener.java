/*
 * Forwards a click on whichever view it is attached to into the main activity's back-press
 * handling.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final MainActivity activity;

    BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
