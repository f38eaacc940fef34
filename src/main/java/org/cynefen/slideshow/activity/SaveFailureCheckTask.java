/*
 * Periodic check on the save that runs while the activity is saving and neither exiting nor
 * leaving. If ConvertService has stopped, it marks the save failed and shows a video or audio
 * failure toast chosen by delayMs. It then deletes the output file, sets result code 304 with
 * isSaved false and finishes the activity.
 */
package org.cynefen.slideshow.activity;

import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SaveFailureCheckTask implements Runnable {
    final ShareActivity activity;

    SaveFailureCheckTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isExiting && !activity.isLeaving && activity.isSaving) {
            if (!activity.isConvertServiceRunning()) {
                activity.onSaveFailed();
                if (activity.convertParam.delayMs == 0 ||
                        activity.convertParam.delayMs == 3 || activity.convertParam.delayMs == 4) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.video_is_failure), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.audio_is_failure), Toast.LENGTH_LONG).show();
                }
                if (activity.outputPath != null) {
                    try {
                        File f = new File(activity.outputPath);
                        if (f.exists()) {
                            f.delete();
                        }
                    } catch (Exception e2) {
                    }
                }
                Intent i = new Intent();
                i.putExtra("isSaved", false);
                activity.setResult(304, i);
                activity.finish();
                return;
            }
            // While the service still runs, the check re-posts timeoutTask to run again in 2000
            // ms. Once any guard flag changes, the chain stops.
            activity.timeoutHandler.postDelayed(activity.timeoutTask, 2000);
        }
    }
}
