/*
 * Handles save progress messages on the thread that created it, reading the percentage from arg1.
 * A value over 100 counts as completion: it removes the temporary reversed file, shows the
 * finished text and play button, and shows a toast naming the output file. It then unregisters the
 * convert receiver and stops ConvertService if it is still running. Any other value only updates
 * the "label : n%" text, plus the bar when positive. Once the activity has marked the save failed,
 * every message is ignored, including the super call.
 */
package org.cynefen.slideshow.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.save.ConvertService;

final class ConvertProgressHandler extends Handler {
    final ShareActivity activity;

    ConvertProgressHandler(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (!activity.isSaveFailed) {
            boolean isSaveFinished = true;
            int progress = msg.arg1;
            // Zero or negative values skip the refresh and the bar update but still rewrite the
            // text. For example, arg1 0 shows "label : 0%".
            if (progress > 0) {
                activity.refreshProgress();
            }
            if (progress > 0) {
                activity.saveProgressBar.setProgress(progress);
            }
            if (progress > 100) {
                // the reverse step wrote title + "reverse.mp4", e.g. "/x/a.mp4reverse.mp4".
                File tmpFile = new File(activity.convertParam.title + "reverse.mp4");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                activity.saveProgressText.setText("" + activity.getResources().getString(R.string.video_save_finish));
                activity.saveProgressText.setTextColor(activity.getResources().getColor(R.color.ss_tool_bar_iten_bg_color));
                activity.findViewById(R.id.playBtn).setVisibility(View.VISIBLE);
                // This keeps only the file name.
                String outName = activity.outputPath.substring(activity.outputPath.lastIndexOf('/') + 1);
                // For an output path ending in c.mp4, the toast reads the share_to text, " : ",
                // the app name, "/", a newline, then c.mp4.
                Toast.makeText(activity, activity.getResources().getString(R.string.share_to) + " : " + activity.getResources().getString(R.string.app_name) + "/\n" + outName, Toast.LENGTH_LONG).show();
                activity.saveProgressText.setVisibility(View.VISIBLE);
            } else {
                activity.saveProgressText.setText(activity.saveLabel + " : " + progress + "%");
                isSaveFinished = false;
            }
            if (isSaveFinished) {
                try {
                    // The receiver reference is cleared right after unregistering, so a later
                    // completion message skips the unregister. Any exception here is only printed.
                    if (activity.convertReceiver != null) {
                        activity.unregisterReceiver(activity.convertReceiver);
                        activity.clearConvertReceiver();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The service is stopped only if it still runs. A failure to stop is printed and
                // the handler carries on.
                if (activity.isConvertServiceRunning()) {
                    try {
                        activity.stopService(new Intent(activity.getApplicationContext(), ConvertService.class));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            super.handleMessage(msg);
        }
    }
}
