/*
 * Handles a back click in VideoSelectActivity: it hides the picker fragment while that fragment is
 * visible, and finishes the activity otherwise.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    final VideoSelectActivity activity;

    BackClickListener2(VideoSelectActivity videoSelectActivity) {
        this.activity = videoSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.pickerFragment.isVisible()) {
            this.activity.hideFragment();
        } else {
            this.activity.finish();
        }
    }
}
