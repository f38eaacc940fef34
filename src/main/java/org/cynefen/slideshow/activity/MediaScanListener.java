/*
 * After a media scan completes, posts a ScanPostRunnable to the share activity's timeoutHandler,
 * so the follow-up runs on that handler instead of inside the scan callback.
 */
package org.cynefen.slideshow.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ShareActivity activity;

    MediaScanListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onScanCompleted(String path, Uri uri) {
        activity.timeoutHandler.post(new ScanPostRunnable(this));
    }
}
