/*
 * Ignores clicks on the music selection view built in MusicSelectListener2.onStart; the stored
 * owner is never read here.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class NoOpMusicClickListener implements View.OnClickListener {
    final MusicSelectListener2 owner;

    NoOpMusicClickListener(MusicSelectListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
