/*
 * Click handler that finishes the editor activity and then dismisses the dialog that held the
 * button.
 */
package com.solmelin.videoeditor.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

final class FinishActivityListener implements View.OnClickListener {
    final VideoEditorActivity activity;
    final AlertDialog dialog;

    FinishActivityListener(VideoEditorActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each branch and each catch clause calls finish, so the SDK check does not change the
        // outcome; dismiss comes after finish has been requested.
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
        dialog.dismiss();
    }
}
