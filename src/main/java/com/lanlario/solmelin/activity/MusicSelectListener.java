package com.lanlario.solmelin.activity;

import org.zenritec.onlinemusiclibrary.music.PlaybackListener;
import org.zenritec.onlinemusiclibrary.music.MusicSelectView;

/**
 * Routes music bar events to the activity; every handler here tolerates a null videoShowView.
 */
final class MusicSelectListener extends PlaybackListener {
    final MagicActivity activity;

    MusicSelectListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReset() {
        activity.clearPanels();
    }

    @Override
    public final void onStop() {
        activity.saved = false;
        activity.musicPath = null;
        // Recording ends and both volumes are set to 100 only while a video view exists;
        // musicPath is cleared either way.
        if (activity.videoShowView != null) {
            activity.videoShowView.endRecording();
            activity.videoShowView.setVolumes(100, 100);
        }
    }

    @Override
    public final void onProgress(int videoVolume, int musicVolume) {
        // While dragging, only the saved flag is cleared; the volumes are applied once, in
        // onRangeChanged.
        activity.saved = false;
    }

    @Override
    public final void onRangeChanged(int videoVolume, int musicVolume) {
        activity.saved = false;
        if (activity.videoShowView != null) {
            activity.videoShowView.setVolumes(videoVolume, musicVolume);
        }
    }

    @Override
    public final void onStart() {
        if (activity.videoShowView != null) {
            activity.videoShowView.pause();
            // With autoPlay set, playback is paused and no MusicSelectView is built.
            if (activity.autoPlay) {
                activity.openMusicLibrary();
                return;
            }
            // A new view is built on each call, and its listeners point back to this listener.
            activity.musicSelectView = new MusicSelectView(activity);
            activity.musicSelectView.setSelectListener(new MusicSelectCallback(this));
            activity.musicSelectView.setOnClickListener(new MusicSelectClickListener(this));
        }
    }
}
