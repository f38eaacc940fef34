/*
 * Sends taps on the top bar's back button to the bar's listener, read at tap time; with no
 * listener set the tap does nothing.
 */
package com.solmelin.mutimediaselector.pick;

import android.view.View;

final class TopBackClickListener implements View.OnClickListener {

    final VI_TopBar topBar;

    TopBackClickListener(VI_TopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public final void onClick(View v) {
        if (topBar.listener != null) {
            topBar.listener.onBackPressed();
        }
    }
}
