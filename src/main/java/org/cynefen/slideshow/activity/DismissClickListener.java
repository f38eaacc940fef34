/*
 * Dismisses the AlertDialog given at construction when the attached view is clicked. Unlike
 * DialogDismissClickListener, it holds the AlertDialog type and only calls dismiss on it.
 */
package org.cynefen.slideshow.activity;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final AlertDialog dialog;

    DismissClickListener(ShareActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
