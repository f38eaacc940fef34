package com.solmelin.videoeditor.activity;

import com.solmelin.videoeditor.edit.view.ImageListViewCallback;

/**
 * The clip strip of the transition panel: a picked clip is shown in the panel with its transition,
 * and the push button opens the strip and closes it again. Drags and loads need nothing from the
 * editor here.
 */
final class TransStripListener implements ImageListViewCallback {
    final VideoEditorActivity activity;

    TransStripListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemUpdated(int position) {
    }

    @Override
    public final void onItemSelected(int position) {
        if (this.activity.transEditView != null && this.activity.resManager != null) {
            this.activity.transEditView.showRes(this.activity.resManager.getClipAt(position));
        }
    }

    @Override
    public final void onDragStarted() {
    }

    @Override
    public final void onDragFinished() {
    }

    @Override
    public final void onActionClicked() {
        if (this.activity.transEditView != null) {
            this.activity.transEditView.toggleImageList();
        }
    }
}
