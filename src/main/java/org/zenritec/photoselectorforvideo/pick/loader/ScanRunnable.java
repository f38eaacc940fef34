/*
 * Worker-thread body started by ImageScanner.startScan; it only calls scan, which queries and
 * posts the result.
 */
package org.zenritec.photoselectorforvideo.pick.loader;

final class ScanRunnable implements Runnable {

    final ImageScanner scanner;

    ScanRunnable(ImageScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        scanner.scan();
    }
}
