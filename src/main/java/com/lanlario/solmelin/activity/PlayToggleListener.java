package com.lanlario.solmelin.activity;

import android.view.View;

final class PlayToggleListener implements View.OnClickListener {
    final MainActivity activity;

    PlayToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // While playing, a click only pauses; otherwise the edit fragment is hidden if shown and
        // playback starts.
        if (this.activity.previewView.isPlaying()) {
            this.activity.previewView.pause();
            return;
        }
        if (this.activity.editToolFragment != null && !this.activity.editToolFragment.isHidden()) {
            this.activity.getSupportFragmentManager().beginTransaction().hide(this.activity.editToolFragment).commit();
        }
        this.activity.previewView.play();
    }
}
