/*
 * Handles the home choice in the share activity's dialog. While saving, it stops the conversion
 * and finishes. Otherwise it returns a result intent marking share_home and isSaved, logs an
 * analytics event and finishes the activity.
 */
package org.cynefen.slideshow.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ShareHomeClickListener implements View.OnClickListener {

    final ShareActivity activity;
    final AlertDialog dialog;

    ShareHomeClickListener(ShareActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (activity.isSaving) {
            activity.stopConvertAndFinish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("share_home", true);
            intent.putExtra("isSaved", true);
            if (activity.isExiting) {
                // Result code 305 tells the caller the activity was exiting and 304 that it was
                // not. Both carry the same two boolean extras.
                activity.setResult(305, intent);
            } else {
                activity.setResult(304, intent);
            }
            dialog.dismiss();
            MobclickAgent.onEvent(activity, "ShareActivity", "sharehome");
            activity.finish();
        }
        // This runs after either branch, so the dialog is dismissed and onSaveComplete is called
        // even after stopConvertAndFinish or finish.
        dialog.dismiss();
        activity.onSaveComplete();
    }
}
