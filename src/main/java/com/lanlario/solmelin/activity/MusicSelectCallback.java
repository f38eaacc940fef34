package com.lanlario.solmelin.activity;

import org.zenritec.onlinemusiclibrary.music.OnMusicSelectListener;

final class MusicSelectCallback implements OnMusicSelectListener {
    final MusicSelectListener parent;

    MusicSelectCallback(MusicSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClose() {
        MagicActivity.access$1900(parent.activity);
    }

    /**
     * A null musicUrl skips setMusic, but the panel is still closed and marked as selected.
     */
    @Override
    public final void onMusicSelected(String musicUrl, int startMs, int endMs) {
        MagicActivity.access$5100(parent.activity);
        if (musicUrl != null) {
            parent.activity.setMusic(musicUrl, startMs, endMs);
        }
        MagicActivity.access$1900(parent.activity);
        if (parent.activity.musicPanel != null) {
            parent.activity.musicPanel.setMusicSelected(true);
        }
    }

    /**
     * Cancel does nothing; closing goes through onClose.
     */
    @Override
    public final void onCancel() {
    }
}
