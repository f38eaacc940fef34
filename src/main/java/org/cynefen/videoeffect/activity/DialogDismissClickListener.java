/*
 * Click handler that dismisses the AlertDialog it was built with and does nothing else.
 */
package org.cynefen.videoeffect.activity;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;
  final AlertDialog dialog;

  DialogDismissClickListener(VideoEffectReverseActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
