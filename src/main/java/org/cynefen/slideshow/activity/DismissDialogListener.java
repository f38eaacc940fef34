/*
 * Click listener that closes the AlertDialog it was built with. The stored activity is not used by
 * the click.
 */
package org.cynefen.slideshow.activity;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final ShareActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(ShareActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
