/*
 * Close-button handler for the cut panel; it goes through the owning CutClickListener to clear the
 * edit view's overlays.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class CloseCutClickListener implements View.OnClickListener {
    final CutClickListener owner;

    CloseCutClickListener(CutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.editView.removeOverlays();
    }
}
