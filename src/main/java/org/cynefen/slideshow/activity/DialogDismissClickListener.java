/*
 * Dismisses the dialog given at construction when the attached view is clicked. The stored share
 * activity is not read, so the activity's state stays as it is.
 */
package org.cynefen.slideshow.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(ShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
