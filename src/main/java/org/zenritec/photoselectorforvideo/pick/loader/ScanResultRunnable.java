/*
 * Delivers an ImageScanner result on the main thread.
 */
package org.zenritec.photoselectorforvideo.pick.loader;

final class ScanResultRunnable implements Runnable {

    final ImageScanner scanner;
    final FolderList folders;

    ScanResultRunnable(ImageScanner scanner, FolderList folders) {
        this.scanner = scanner;
        this.folders = folders;
    }

    @Override
    public final void run() {
        // Reads the listener at delivery time; drops the result once releaseInstance or a new init
        // has replaced this scanner.
        if (scanner.isCurrent() && scanner.listener != null) {
            scanner.listener.onFolderPicked(folders);
        }
    }
}
