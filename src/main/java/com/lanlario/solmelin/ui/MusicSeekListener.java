/*
 * Implements all three SeekBar callbacks with empty bodies, so progress changes and touch tracking
 * on an attached SeekBar trigger nothing here.
 */
package com.lanlario.solmelin.ui;

import android.widget.SeekBar;

final class MusicSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BottomMusicView owner;

    MusicSeekListener(BottomMusicView view) {
        this.owner = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
