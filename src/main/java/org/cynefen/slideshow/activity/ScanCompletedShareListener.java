/*
 * Once the media scan returns a URI, shares the file through shareViaPackage. It passes the path
 * captured at construction, not the scanner's path argument, and skips a null URI.
 */
package org.cynefen.slideshow.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ScanCompletedShareListener implements MediaScannerConnection.OnScanCompletedListener {
    final ShareActivity activity;
    final String path;

    ScanCompletedShareListener(ShareActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public final void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            activity.shareViaPackage(this.path, uri);
        }
    }
}
