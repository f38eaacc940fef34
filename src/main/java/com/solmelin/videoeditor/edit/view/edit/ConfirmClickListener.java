/*
 * Confirm-button handler that forwards the tap to the edit view's controller as confirmEdit, and
 * does nothing while no controller is set.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final BaseEditView editView;

    ConfirmClickListener(BaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View view) {
        if (editView.controller != null) {
            editView.controller.confirmEdit();
        }
    }
}
