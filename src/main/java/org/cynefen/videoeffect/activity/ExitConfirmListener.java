/*
 * Click handler that finishes the activity and then dismisses the dialog it was built with.
 */
package org.cynefen.videoeffect.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

final class ExitConfirmListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;
  final AlertDialog dialog;

  ExitConfirmListener(VideoEffectReverseActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Each branch and each catch calls finish(), so if the first call throws, it is tried once
    // more before the dialog is dismissed.
    try {
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
        activity.finish();
      } else {
        activity.finish();
      }
    } catch (Exception e) {
      activity.finish();
    } catch (Throwable throwable) {
      activity.finish();
    }
    dialog.dismiss();
  }

}
