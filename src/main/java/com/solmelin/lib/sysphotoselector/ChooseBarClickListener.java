/*
 * Click listener that asks the multi photo selector's bar of chosen photos to confirm the current
 * selection.
 */
package com.solmelin.lib.sysphotoselector;

import android.view.View;

final class ChooseBarClickListener implements View.OnClickListener {
    final LHHMultiPhotoSelectorActivity activity;

    ChooseBarClickListener(LHHMultiPhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.chooseBar.confirmSelection();
    }
}
