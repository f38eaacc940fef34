package com.lanlario.solmelin.activity;

import org.zenritec.onlinemusiclibrary.music.MusicSelectCallback;

/**
 * Receives the outcome of the music selection view and dismisses it.
 */
final class MusicCallback implements MusicSelectCallback {
    final MusicSelectListener2 owner;

    MusicCallback(MusicSelectListener2 select2) {
        this.owner = select2;
    }

    @Override
    public final void onStopped() {
        this.owner.activity.dismissMusicSelectView();
    }

    @Override
    public final void onMusicSelected(String path, int start, int end) {
        this.owner.activity.bindPreviewInput();
        // A null path loads nothing, but the view is still dismissed and the panel still set to
        // playing.
        if (path != null) {
            this.owner.activity.loadMusic(path, start, end);
        }
        this.owner.activity.dismissMusicSelectView();
        if (this.owner.activity.musicPanel != null) {
            this.owner.activity.musicPanel.setPlaying(true);
        }
    }

    @Override
    public final void onFinished() {
    }
}
