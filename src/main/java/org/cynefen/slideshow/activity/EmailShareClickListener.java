/*
 * Share-button handler that logs a share_email analytics event and then shares the output file in
 * one of two ways. When the activity's isBackPressed flag is set, it builds an ACTION_SEND intent
 * with a subject, body text and the file as a stream, and opens a chooser. Otherwise it hands the
 * file to the YouTube package through shareToPackage, or shows a warning toast when that app is
 * not installed.
 */
package org.cynefen.slideshow.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;

final class EmailShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    /**
     * The byte argument only selects this constructor and is not stored.
     */
    EmailShareClickListener(ShareActivity activity, byte b) {
        this(activity);
    }

    private EmailShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "ShareActivity", "share_email");
        if (activity.isBackPressed) {
            Intent email = new Intent(Intent.ACTION_SEND);
            // Pre-saved output, or a delayMs of 0, 3 or 4, gets the video wording. Any other
            // delayMs, such as 1, gets the audio wording.
            if (activity.isPreSaved || activity.convertParam.delayMs == 0 ||
                    activity.convertParam.delayMs == 3 || activity.convertParam.delayMs == 4) {
                email.putExtra(Intent.EXTRA_SUBJECT, "Share Video");
                email.putExtra(Intent.EXTRA_TEXT, "Video create by " + activity.getResources().getString(R.string.app_name));
            } else {
                email.putExtra(Intent.EXTRA_SUBJECT, "Share Audio");
                email.putExtra(Intent.EXTRA_TEXT, "Audio create by " + activity.getResources().getString(R.string.app_name));
            }
            email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.outputPath)));
            email.setType("plain/text");
            // The chooser is started for a result, and the activity's result callback receives
            // 10001 as the request code.
            activity.startActivityForResult(Intent.createChooser(email, "share"), 10001);
        } else if (!com.solmelin.lib.launch.ActivityLauncher.isAppInstalled(activity, com.solmelin.lib.appinfo.StorePackages.youtubePackage)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.warning_no_installed), Toast.LENGTH_LONG).show();
        } else {
            // Nothing happens when the output file does not exist.
            File outputFile = new File(activity.outputPath);
            if (outputFile.exists()) {
                activity.shareToPackage(com.solmelin.lib.appinfo.StorePackages.youtubePackage, Uri.fromFile(outputFile));
            }
        }
    }
}
