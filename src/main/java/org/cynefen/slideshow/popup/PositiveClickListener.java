/*
 * Handles the popup's positive button. It dismisses the dialog and the popup window where each
 * exists, then notifies the close listener if one is set. Unlike DeleteClickListener, it does not
 * clear the popupWindow reference.
 */
package org.cynefen.slideshow.popup;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    final BackAdView popup;

    PositiveClickListener(BackAdView popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        if (popup.dialog != null)
            popup.dialog.dismiss();
        if (popup.popupWindow != null)
            popup.popupWindow.dismiss();
        if (popup.listener != null)
            popup.listener.onClosed();
    }
}
