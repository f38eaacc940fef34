/*
 * Closes the magic activity when a dialog button is pressed, then dismisses the dialog.
 */
package com.lanlario.solmelin.activity;

import android.content.DialogInterface;
import android.os.Build;

final class DialogFinishListener implements DialogInterface.OnClickListener {
    final MagicActivity activity;

    DialogFinishListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
                activity.finish();
            } else {
                activity.finish();
            }
        } catch (Exception e) {
            activity.finish();
        } catch (Throwable th) {
            activity.finish();
        }
        // The dialog is dismissed on every path once finish has been called, because any exception
        // thrown by finish is caught above.
        dialog.dismiss();
    }
}
