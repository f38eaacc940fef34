package com.solmelin.videoeditor.activity;

import com.solmelin.videoeditor.edit.view.ImageListViewCallback;

/**
 * The clip strip of the filter panel: its push button opens the strip to the panel's height and
 * closes it again. Picks, drags and loads need nothing from the editor here.
 */
final class FilterStripListener implements ImageListViewCallback {
    final VideoEditorActivity activity;

    FilterStripListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemUpdated(int position) {
    }

    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onDragStarted() {
    }

    @Override
    public final void onDragFinished() {
    }

    @Override
    public final void onActionClicked() {
        if (this.activity.filterPanel != null) {
            this.activity.filterPanel.toggleExpand();
        }
    }
}
