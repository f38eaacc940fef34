package org.cynefen.slideshow.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

final class MoreShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    MoreShareClickListener(ShareActivity activity, byte b) {
        this(activity);
    }

    private MoreShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "ShareActivity", "share_more");
        // Does nothing when there is no output path or the file does not exist.
        if (activity.outputPath != null) {
            File file = new File(activity.outputPath);
            if (file.exists()) {
                try {
                    // Finds or registers the file in the media store's video or audio table to
                    // get a content uri for the share.
                    Uri uri = activity.findOrInsertMediaUri(file);
                    if (uri != null) {
                        activity.shareToOthers(uri);
                        return;
                    }
                } catch (Exception e) {
                    // An exception from the insert is printed and, like a null uri, falls
                    // through to the scan below.
                    e.printStackTrace();
                }
                // Fall back to a media scan to obtain a content uri for the file
                try {
                    // The scan callback shares later; errors from starting the scan are
                    // ignored.
                    MediaScannerConnection.scanFile(activity.getApplicationContext(),
                            new String[]{activity.outputPath}, null, new MediaScanCompletedListener(this));
                } catch (Exception e) {
                }
            }
        }
    }
}
