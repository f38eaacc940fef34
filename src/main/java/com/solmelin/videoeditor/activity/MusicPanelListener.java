/*
 * Receives the music panel's playback events and drives the editor's video player. onStart pauses
 * playback and then shows either the activity's music panel or a newly built MusicSelectView
 * covering videoContentView. Stopping clears the music path, ends recording on the player and
 * restores both volumes to 100. Volume changes are applied only on range changes, progress just
 * marks the project edited, and a reset ends editing through onEditDone.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;
import android.widget.FrameLayout;

import org.zenritec.onlinemusiclibrary.music.MusicSelectView;
import org.zenritec.onlinemusiclibrary.music.PlaybackListener;
import org.cynefen.musicvideo.slideshowtemp.R;

final class MusicPanelListener extends PlaybackListener {
    final VideoEditorActivity activity;

    MusicPanelListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // Without a player nothing happens at all, not even opening the music UI.
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.pause();
            this.activity.playButton.setVisibility(View.VISIBLE);
            if (this.activity.useMusicPanel) {
                this.activity.showMusicPanel();
            } else {
                // A new MusicSelectView is built on every start and replaces the reference in
                // musicSelectView. Its selection listener routes results back through this object.
                this.activity.musicSelectView = new MusicSelectView(this.activity);
                this.activity.musicSelectView.setSelectListener(new MusicSelectListener(this));
                this.activity.musicSelectView.setOnClickListener(new MusicViewClickListener(this));
                FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.videoContentView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.musicSelectView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                }
                // isPanelShown is set whether or not the view is added. Adding happens only when
                // videoContentView does not already contain this instance, and it uses
                // match-parent params when the view has none.
                int indexOfChild = frameLayout.indexOfChild(this.activity.musicSelectView);
                this.activity.isPanelShown = true;
                if (indexOfChild < 0) {
                    frameLayout.addView(this.activity.musicSelectView, layoutParams);
                }
            }
        }
    }

    @Override
    public final void onReset() {
        this.activity.onEditDone();
    }

    @Override
    public final void onStop() {
        VideoEditorActivity.recordEdit(this.activity);
        this.activity.musicPath = null;
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.endRecording();
            this.activity.videoPlayer.setVolumes(100, 100);
        }
    }

    @Override
    public final void onProgress(int videoVolume, int musicVolume) {
        VideoEditorActivity.recordEdit(this.activity);
    }

    /**
     * The video's own volume comes first and the music's second, as the bar reports them and
     * setVolumes takes them.
     */
    @Override
    public final void onRangeChanged(int videoVolume, int musicVolume) {
        VideoEditorActivity.recordEdit(this.activity);
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.setVolumes(videoVolume, musicVolume);
        }
    }
}
