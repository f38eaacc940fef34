package org.cynefen.slideshow.activity;

import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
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
                    // Registers the file path with the media store to get a content uri for the
                    // share.
                    ContentValues values = new ContentValues(1);
                    values.put("_data", file.getAbsolutePath());
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        activity.shareToOthers(uri);
                        return;
                    }
                } catch (Exception e) {
                    // An exception from the insert ends here with no scan. Only a null uri falls
                    // through to the scan below.
                    e.printStackTrace();
                    return;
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
