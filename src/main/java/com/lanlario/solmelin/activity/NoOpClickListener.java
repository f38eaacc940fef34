/*
 * Accepts clicks from a view in MainActivity and ignores them; the stored activity is never read
 * here.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
