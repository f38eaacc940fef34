/*
 * Negative-button handler for BackAdView's back dialog. It only dismisses the dialog and does not
 * notify the close listener.
 */
package org.cynefen.slideshow.popup;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final BackAdView popup;

    CancelClickListener(BackAdView popup) {
        this.popup = popup;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
