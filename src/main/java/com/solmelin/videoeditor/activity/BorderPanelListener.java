/*
 * Carries the background bar's choices to the editor's preview: aspect mode, blur radius and
 * canvas colour each first mark the edit unsaved, so the next export rebuilds its parameters, and
 * then reach the preview only while it exists. Confirm runs the editor's back handling, which
 * closes whatever else is open first and otherwise returns from this panel to the theme strip.
 */
package com.solmelin.videoeditor.activity;

import com.solmelin.videoeditor.edit.view.background.BorderEditListener;

/**
 * The background bar: the frame's aspect mode, the blur of the background or its colour; OK goes
 * back.
 */
final class BorderPanelListener implements BorderEditListener {
    final VideoEditorActivity activity;

    BorderPanelListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.handleBack();
    }

    @Override
    public final void onTypeSelected(int type) {
        VideoEditorActivity.recordEdit(activity);
        if (activity.videoView != null) {
            activity.videoView.applyScaleMode(type);
        }
    }

    @Override
    public final void onBlurChanged(int value) {
        VideoEditorActivity.recordEdit(activity);
        if (activity.videoView != null) {
            activity.videoView.setBlurRadius(value);
        }
    }

    @Override
    public final void onColorChanged(int color) {
        VideoEditorActivity.recordEdit(activity);
        if (activity.videoView != null) {
            activity.videoView.setCanvasColor(color);
        }
    }
}
