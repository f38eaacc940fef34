/*
 * Turns ConvertService broadcasts into updates on the ShareActivity it was built for, keyed on the
 * intent's "state" extra. Progress states become Message.arg1 values sent to the activity's
 * progressHandler. A finish hands the output to the media scanner and marks the video as saved.
 * Failure-like states delete the output file, set result code 304 or 305 and finish the activity.
 * It reads and writes the activity's package-private flags (isSaving, isExiting, isLeaving,
 * outputPath) directly, so its behaviour depends on what ShareActivity set before the broadcast
 * arrived. ShareActivity registers it in initSave and unregisters it in onDestroy.
 */
package org.cynefen.slideshow.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;
import com.lanlario.solmelin.application.SolmeLinApplication;
import org.cynefen.slideshow.save.ConvertService;

/**
 * Registered through registerReceiver without a Handler, so onReceive runs on the main thread and
 * may touch views and activity fields directly.
 */
public class ConvertReceiver extends BroadcastReceiver {
    final ShareActivity activity;
    public ConvertReceiver(final ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a state extra reads as -1.
        final int state = intent.getIntExtra("state", -1);
        if (state == ConvertService.STATE_PROGRESS) {
            // The step is clamped into 0..99: a missing or negative step gives 0, and 100 or more
            // gives 99, so a progress message never carries 100.
            int step = intent.getIntExtra("step", 0);
            if (step < 0) {
                step = 0;
            }
            int progress;
            if (step >= 100) {
                progress = 99;
            } else {
                progress = step;
            }
            // with a reverse step first, converting covers the second half of the progress
            if (this.activity.getIntent().getIntExtra("reverseQualityValue", -1) != -1) {
                // Example: step 40 gives 50 + 50 × 0.40 = 70, and step 99 gives 99.5, which the
                // int cast truncates to 99, so the combined range is 50..99.
                progress = (int)(50.0f + 50.0f * (progress / 100.0f));
            }
            // Only arg1 is filled in; what stays 0.
            final Message message = new Message();
            message.arg1 = progress;
            this.activity.progressHandler.sendMessage(message);
        }
        else if (state == ConvertService.STATE_FINISHED) {
            Log.i("Test", "ConvertService.INTENT_RECEIVER_STATE_FINISHED !");
            // A finish counts only while a save is pending, and the flag is cleared first, so a
            // repeated finish broadcast does nothing.
            if (this.activity.isSaving) {
                this.activity.isSaving = false;
                try {
                    // A scan failure is swallowed and the save still counts as done;
                    // MediaScanListener receives the scan result for this activity.
                    MediaScannerConnection.scanFile(this.activity, new String[] { this.activity.outputPath },
                            (String[])null, new MediaScanListener(this.activity));
                }
                catch (Exception ex) {}
                // Process-wide flag that onSaveInstanceState writes out, so a recreated screen
                // finds the file saved and does not convert again.
                SolmeLinApplication.isVideoSaved = true;
                this.activity.shareCoverLayout.setVisibility(View.INVISIBLE);
                final Message message = new Message();
                // 111 is a value that no progress message carries, since those are at most 99.
                message.arg1 = 111;
                this.activity.progressHandler.sendMessage(message);
                // The flag is set in startConvertService.
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        else if (state == ConvertService.STATE_FAILED
                || state == ConvertService.STATE_STOPPED
                || state == ConvertService.STATE_SAVED
                || state == ConvertService.STATE_FALLBACK
                || state == ConvertService.STATE_RETRY) {


            // Toast逻辑
            if (state == ConvertService.STATE_STOPPED) {
                // STATE_FAILED has no toast of its own; stopped, saved, fallback and retry each
                // show a message string.
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_video_destroy), Toast.LENGTH_LONG).show();
            } else if (state == ConvertService.STATE_SAVED) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_audio_destroy), Toast.LENGTH_LONG).show();
            } else if (state == ConvertService.STATE_FALLBACK) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_audio_destroy), Toast.LENGTH_LONG).show();
            } else if (state == ConvertService.STATE_RETRY) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_audio_no_decodec), Toast.LENGTH_LONG).show();
            }

            // FILE清理
            if (this.activity.outputPath != null) {
                try {
                    final File file = new File(this.activity.outputPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Whichever state arrived, the save is over: the flag is cleared, the screen may
            // sleep, and the activity closes with isSaved=false.
            this.activity.isSaving = false;
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("isSaved", false);
            // 305 when showBackDialog has set isExiting, otherwise 304; the caller sees these as
            // the activity's result code.
            if (this.activity.isExiting) {
                this.activity.setResult(305, resultIntent);
            }
            else {
                this.activity.setResult(304, resultIntent);
            }
            this.activity.finish();
        }
        else if (state == ConvertService.STATE_CLOSED) {
            // Closed while the user was already leaving: finish without a toast. isExiting takes
            // priority over isLeaving for the result code.
            if (this.activity.isExiting || this.activity.isLeaving) {
                final Intent resultIntent = new Intent();
                resultIntent.putExtra("isSaved", false);
                if (this.activity.isExiting) {
                    this.activity.setResult(305, resultIntent);
                }
                else {
                    this.activity.setResult(304, resultIntent);
                }
                this.activity.finish();
            }
            else if (this.activity.isSaving) {
                this.activity.isSaving = false;
                // delayMs 0, 3 or 4 marks video output, the same test ShareActivity uses; every
                // other value shows the audio failure text.
                if (this.activity.convertParam.delayMs == 0 || this.activity.convertParam.delayMs == 3 || this.activity.convertParam.delayMs == 4) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.video_is_failure), Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.audio_is_failure), Toast.LENGTH_LONG).show();
                }
                final Intent resultIntent = new Intent();
                resultIntent.putExtra("isSaved", false);
                if (this.activity.isExiting) {
                    this.activity.setResult(305, resultIntent);
                }
                else {
                    this.activity.setResult(304, resultIntent);
                }
                this.activity.finish();
            }
        }
    }
}
