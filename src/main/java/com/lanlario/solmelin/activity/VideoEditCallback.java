/*
 * Forwards background edits to MainActivity's preview. Scale type, blur radius and canvas color
 * each call clearSaved and then update the preview when it exists; confirming removes the bottom
 * views.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.videoeditor.edit.view.background.BorderEditListener;

final class VideoEditCallback implements BorderEditListener {
    final MainActivity activity;

    VideoEditCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTypeSelected(int value) {
        MainActivity.clearSaved(this.activity);
        if (this.activity.previewView != null) {
            this.activity.previewView.applyScaleMode(value);
        }
    }

    @Override
    public final void onBlurChanged(int value) {
        MainActivity.clearSaved(this.activity);
        if (this.activity.previewView != null) {
            // A blur of 0 is passed on as radius 1, so for input of 0 or above the preview gets a
            // positive radius; for example, 0 gives 1 and 5 gives 5.
            if (value == 0) {
                this.activity.previewView.setBlurRadius(1);
            } else {
                this.activity.previewView.setBlurRadius(value);
            }
        }
    }

    @Override
    public final void onColorChanged(int value) {
        MainActivity.clearSaved(this.activity);
        if (this.activity.previewView != null) {
            this.activity.previewView.setCanvasColor(value);
        }
    }

    @Override
    public final void onConfirm() {
        this.activity.removeBottomViews();
    }
}
