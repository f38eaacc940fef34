/*
 * Relays events from the music selection view to MainActivity through MusicSelectListener2's
 * activity. Stopping removes the view. Selecting calls clearSaved, applies a non-null path with
 * its start and end, removes the view and marks the music bar as selected.
 */
package com.lanlario.solmelin.activity;

import org.zenritec.onlinemusiclibrary.music.MusicSelectCallback;

final class MusicCallback implements MusicSelectCallback {
    final MusicSelectListener2 owner;

    MusicCallback(MusicSelectListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onStopped() {
        MainActivity.removeMusicSelectView(this.owner.activity);
    }

    @Override
    public final void onMusicSelected(String path, int start, int end) {
        MainActivity.clearSaved(this.owner.activity);
        if (path != null) {
            this.owner.activity.setMusic(path, start, end);
        }
        MainActivity.removeMusicSelectView(this.owner.activity);
        if (this.owner.activity.musicBar != null) {
            this.owner.activity.musicBar.setMusicSelected(true);
        }
    }

    @Override
    public final void onFinished() {
    }
}
