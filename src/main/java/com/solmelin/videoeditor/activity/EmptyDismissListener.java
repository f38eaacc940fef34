/*
 * Dismiss listener for the reverse screen whose callback does nothing, so a dialog using it closes
 * with no further action.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    final VideoReverseActivity activity;

    EmptyDismissListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
