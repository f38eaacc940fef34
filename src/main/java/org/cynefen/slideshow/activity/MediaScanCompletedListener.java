package org.cynefen.slideshow.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shares to any app once a scan yields a uri. A null uri means the scan failed, and it is
 * dropped silently.
 */
final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final MoreShareClickListener moreListener;

    MediaScanCompletedListener(MoreShareClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            moreListener.activity.shareToOthers(uri);
        }
    }
}
