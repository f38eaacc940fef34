/*
 * When a dialog is dismissed, pauses the share activity's media player if it is playing, then
 * releases it and clears the field.
 */
package org.cynefen.slideshow.activity;

import android.content.DialogInterface;

final class DismissReleaseListener implements DialogInterface.OnDismissListener {
    final ShareActivity activity;

    DismissReleaseListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialog) {
        if (activity.mediaPlayer != null) {
            try {
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
        }
    }
}
