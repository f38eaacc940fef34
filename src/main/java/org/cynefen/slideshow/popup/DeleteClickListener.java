/*
 * Closes BackAdView's popup from its delete button and clears the reference. In dialog mode
 * popupWindow is null, so nothing happens.
 */
package org.cynefen.slideshow.popup;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final BackAdView popup;

    DeleteClickListener(BackAdView popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        if (popup.popupWindow != null) {
            popup.popupWindow.dismiss();
            popup.popupWindow = null;
        }
    }
}
