package com.lanlario.solmelin.activity;


final class MusicSelectCallback implements org.zenritec.onlinemusiclibrary.music.MusicSelectCallback {
    final MusicSelectListener parent;

    MusicSelectCallback(MusicSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onStopped() {
        parent.activity.removeMusicSelectView();
    }

    /**
     * A null musicUrl skips applyMusic, but the panel is still closed and marked as selected.
     */
    @Override
    public final void onMusicSelected(String musicUrl, int startMs, int endMs) {
        parent.activity.saved = false;
        if (musicUrl != null) {
            parent.activity.applyMusic(musicUrl, startMs, endMs);
        }
        parent.activity.removeMusicSelectView();
        if (parent.activity.musicBar != null) {
            parent.activity.musicBar.setMusicSelected(true);
        }
    }

    /**
     * Cancel does nothing; closing goes through onStopped.
     */
    @Override
    public final void onFinished() {
    }
}
