/*
 * Runs after an export: it moves on to publishing with goToPublish(1), then reselects the saved
 * sticker group and restores the filter indicator.
 */
package com.solmelin.videoeditor.activity;

final class ExportCompleteRunnable implements Runnable {
    final VideoEditorActivity activity;

    ExportCompleteRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.goToPublish(1);
        // This step needs both a sticker bar and a non-empty groupName; with an empty name nothing
        // is reselected and the indicator is left as it is.
        if (activity.stickerBarView != null && activity.groupName.length() > 0) {
            activity.stickerBarView.selectGroup(activity.groupName);
            activity.restoreFilterIndicator();
        }
    }
}
