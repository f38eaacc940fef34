package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

/**
 * Detaches the speed panel from the toolbar and clears the timeEditView field, so the next tap on
 * the time button opens it again.
 */
final class CloseTimeEditClickListener implements View.OnClickListener {
    final TimeEditClickListener owner;

    CloseTimeEditClickListener(TimeEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only removes it while it is still a child of the toolbar.
        if (owner.editView.timeEditView != null && owner.editView.menuToolbar.indexOfChild(owner.editView.timeEditView) >= 0) {
            owner.editView.menuToolbar.removeView(owner.editView.timeEditView);
            owner.editView.timeEditView = null;
        }
    }
}
