/*
 * Click handler that shows the activity's interstitial ad and then dismisses its dialog, so the ad
 * opens while the dialog is still up.
 */
package org.cynefen.videoeffect.activity;

import android.app.AlertDialog;
import android.view.View;

final class DialogShowClickListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;
  final AlertDialog dialog;

  DialogShowClickListener(VideoEffectReverseActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    activity.interstitialAd.show();
    dialog.dismiss();
  }
}
