/*
 * Click handler that dismisses its dialog and leaves the activity open.
 */
package org.cynefen.videoeffect.activity;

import android.app.AlertDialog;
import android.view.View;

final class ExitCancelListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;
  final AlertDialog dialog;

  ExitCancelListener(VideoEffectReverseActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
