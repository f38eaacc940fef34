/*
 * Closes the store screen by finishing OnlineStoreActivity when the attached view is clicked.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final OnlineStoreActivity activity;

    FinishClickListener(OnlineStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
