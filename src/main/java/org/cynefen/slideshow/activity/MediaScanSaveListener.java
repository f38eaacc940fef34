/*
 * Once a media scan returns a content URI, opens it through the share activity's viewVideo. A null
 * URI, which the scanner reports when the scan yields no entry, is ignored.
 */
package org.cynefen.slideshow.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanSaveListener implements MediaScannerConnection.OnScanCompletedListener {
    final ShareActivity activity;

    MediaScanSaveListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            activity.viewVideo(uri);
        }
    }
}
