/*
 * Shows a toast saying what is being saved while a save is in progress. The video message or the
 * audio message is chosen from the activity's state.
 */
package org.cynefen.slideshow.activity;

import android.view.View;
import android.widget.Toast;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SavingStatusClickListener implements View.OnClickListener {
    final ShareActivity activity;

    SavingStatusClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // A presaved state, or a delayMs of 0, 3 or 4, picks the video message; a delayMs of 1 or
        // 2 picks the audio message. When isPreSaved is false this reads convertParam, so
        // convertParam must be non-null here.
        if (activity.isPreSaved || activity.convertParam.delayMs == 0 || activity.convertParam.delayMs == 3 || activity.convertParam.delayMs == 4) {
            Toast.makeText(activity, activity.getResources().getString(R.string.video_is_saving), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.audio_is_saving), Toast.LENGTH_LONG).show();
        }
    }
}
