package org.zenritec.photoselectorforvideo.pick.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The picture scan as a Runnable for a thread of the caller's; the result goes to the scan
 * listener on the main thread.
 */
public final class LegacyImageScanner implements Runnable {

    private final Context context;
    private final ImageSource source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanListener listener;

    public LegacyImageScanner(Context context, ImageSource source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public void setScanListener(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        handler.post(new LegacyScanResultRunnable(listener, source.query(context)));
    }
}
