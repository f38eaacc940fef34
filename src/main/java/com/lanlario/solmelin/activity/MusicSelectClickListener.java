/*
 * Click listener set on the music select view; clicks reach it, but its handler does nothing.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class MusicSelectClickListener implements View.OnClickListener {
    final MusicSelectListener parent;

    MusicSelectClickListener(MusicSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
    }
}
