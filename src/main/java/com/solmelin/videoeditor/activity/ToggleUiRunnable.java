/*
 * Shows or hides the editor's overlay views together. When visible, the base edit view shows its
 * image and the trans edit view its preview; otherwise the base view hides and the time edit is
 * hidden. The preview image follows the same flag and uses INVISIBLE rather than GONE, so it keeps
 * its space in the layout. Each view is skipped while it is null.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class ToggleUiRunnable implements Runnable {
    final VideoEditorActivity activity;
    final boolean visible;

    ToggleUiRunnable(VideoEditorActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (visible) {
            if (activity.baseEditView != null) {
                activity.baseEditView.showImage();
            }
            if (activity.transEditView != null) {
                activity.transEditView.showPreview();
            }
        } else {
            if (activity.baseEditView != null) {
                activity.baseEditView.hide();
            }
            if (activity.transEditView != null) {
                activity.transEditView.hideTimeEdit();
            }
        }
        if (activity.previewImage != null) {
            activity.previewImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
