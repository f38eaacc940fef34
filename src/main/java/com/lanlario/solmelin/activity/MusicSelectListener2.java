/*
 * Handles the music panel's events for MainActivity. Reset removes the bottom views, stop drops
 * the music path, and volume events call clearSaved. Start pauses the preview, then either opens
 * the music library or, when autoPlay is false, builds a MusicSelectView wired to MusicCallback.
 */
package com.lanlario.solmelin.activity;

import org.zenritec.onlinemusiclibrary.music.MusicSelectView;
import org.zenritec.onlinemusiclibrary.music.PlaybackListener;

/**
 * Handles music panel events and forwards the video and music volumes to the preview.
 */
final class MusicSelectListener2 extends PlaybackListener {
    final MainActivity activity;

    MusicSelectListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onReset() {
        this.activity.removeBottomViews();
    }

    @Override
    public final void onStop() {
        MainActivity.clearSaved(this.activity);
        // Stopping drops the chosen media path, ends recording and sets both volumes back to 100.
        this.activity.musicPath = null;
        if (this.activity.previewView != null) {
            this.activity.previewView.endRecording();
            this.activity.previewView.setVolumes(100, 100);
        }
    }

    /**
     * Progress events only call clearSaved; the volumes reach the preview in onRangeChanged.
     */
    @Override
    public final void onProgress(int videoVolume, int musicVolume) {
        MainActivity.clearSaved(this.activity);
    }

    @Override
    public final void onRangeChanged(int videoVolume, int musicVolume) {
        MainActivity.clearSaved(this.activity);
        if (this.activity.previewView != null) {
            this.activity.previewView.setVolumes(videoVolume, musicVolume);
        }
    }

    /**
     * When the preview view is null, start does nothing, so neither the library nor the selection
     * view is opened.
     */
    @Override
    public final void onStart() {
        if (this.activity.previewView != null) {
            this.activity.previewView.pause();
            if (this.activity.autoPlay) {
                MainActivity.openMusicLibrary(this.activity);
            } else {
                this.activity.musicSelectView = new MusicSelectView(this.activity);
                this.activity.musicSelectView.setSelectListener(new MusicCallback(this));
                this.activity.musicSelectView.setOnClickListener(new NoOpMusicClickListener(this));
            }
        }
    }
}
