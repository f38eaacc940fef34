/*
 * Positive-button handler for BackAdView's back dialog. It dismisses the dialog, then calls the
 * close listener if one has been set.
 */
package org.cynefen.slideshow.popup;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BackAdView popup;

    ConfirmClickListener(BackAdView popup){
        this.popup = popup;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(popup.listener != null) {
            popup.listener.onClosed();
        }
    }
}
