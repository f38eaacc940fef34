/*
 * Click listener that closes the single photo selector activity it was built with, setting no
 * result of its own.
 */
package com.solmelin.lib.sysphotoselector;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final LHHCommonSinglePhotoSelectorActivity activity;

    FinishClickListener(LHHCommonSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
