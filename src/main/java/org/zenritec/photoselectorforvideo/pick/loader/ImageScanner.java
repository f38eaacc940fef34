package org.zenritec.photoselectorforvideo.pick.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The shared picture scan: startScan reads the library on a worker thread and reports to the scan
 * listener on the main thread. init must come before getInstance; releaseInstance drops the
 * instance, and a result still on its way is then dropped too.
 */
public final class ImageScanner {

    private static ImageScanner instance;

    private final Context context;
    private final ImageSource source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    ScanListener listener;

    private ImageScanner(Context context, ImageSource source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public static synchronized void init(Context context, ImageSource source) {
        instance = new ImageScanner(context, source);
    }

    public static synchronized ImageScanner getInstance() {
        return instance;
    }

    public static synchronized void releaseInstance() {
        instance = null;
    }

    public void setScanListener(ScanListener listener) {
        this.listener = listener;
    }

    public void startScan() {
        new Thread(new ScanRunnable(this)).start();
    }

    final void scan() {
        handler.post(new ScanResultRunnable(this, source.query(context)));
    }

    final boolean isCurrent() {
        synchronized (ImageScanner.class) {
            return instance == this;
        }
    }
}
