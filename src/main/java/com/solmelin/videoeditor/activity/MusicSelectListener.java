/*
 * Relays the music picker's results to the activity. A selection marks the project edited, applies
 * the chosen path with its start and end only when the path is non-null, hides the picker and
 * flags the music state view as selected. Finishing only hides the picker, and a stop does
 * nothing.
 */
package com.solmelin.videoeditor.activity;

import org.zenritec.onlinemusiclibrary.music.MusicSelectCallback;

final class MusicSelectListener implements MusicSelectCallback {
    final MusicPanelListener panelListener;

    MusicSelectListener(MusicPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    @Override
    public final void onFinished() {
        this.panelListener.activity.hideMusicSelectView();
    }

    @Override
    public final void onMusicSelected(String path, int start, int end) {
        VideoEditorActivity.recordEdit(this.panelListener.activity);
        if (path != null) {
            VideoEditorActivity.applyMusic(this.panelListener.activity, path, start, end);
        }
        this.panelListener.activity.hideMusicSelectView();
        if (this.panelListener.activity.musicStateView != null) {
            this.panelListener.activity.musicStateView.setMusicSelected(true);
        }
    }

    @Override
    public final void onStopped() {
    }
}
