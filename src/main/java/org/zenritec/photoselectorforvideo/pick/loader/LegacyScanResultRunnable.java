/*
 * Delivers a LegacyImageScanner result on the main thread to the listener captured when the scan
 * ran.
 */
package org.zenritec.photoselectorforvideo.pick.loader;

final class LegacyScanResultRunnable implements Runnable {

    final ScanListener listener;
    final FolderList folders;

    LegacyScanResultRunnable(ScanListener listener, FolderList folders) {
        this.listener = listener;
        this.folders = folders;
    }

    @Override
    public final void run() {
        // If no listener was set by then, the result is dropped.
        if (listener != null) {
            listener.onFolderPicked(folders);
        }
    }
}
