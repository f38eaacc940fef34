package com.lanlario.solmelin.activity;

import com.solmelin.videoeditor.edit.view.background.BackgroundBarListener;

/**
 * Routes background bar events to the preview; each handler rebinds the preview input before
 * touching the view.
 */
final class VideoEditCallback implements BackgroundBarListener {
    final MainActivity activity;

    VideoEditCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSeek(int value) {
        this.activity.bindPreviewInput();
        if (this.activity.previewView != null) {
            this.activity.previewView.applyScaleMode(value);
        }
    }

    @Override
    public final void onTrim(int value) {
        this.activity.bindPreviewInput();
        if (this.activity.previewView != null) {
            // A zero value is sent as radius 1; every other value passes through unchanged.
            if (value == 0) {
                this.activity.previewView.setBlurRadius(1);
            } else {
                this.activity.previewView.setBlurRadius(value);
            }
        }
    }

    @Override
    public final void onVolume(int value) {
        this.activity.bindPreviewInput();
        if (this.activity.previewView != null) {
            this.activity.previewView.setCanvasColor(value);
        }
    }

    @Override
    public final void onDone() {
        this.activity.clearBottomPanels();
    }
}
