/*
 * Carries a query result to the main thread, where it reaches the listener only if its connector
 * is still the shared instance and a listener is set.
 */
package com.solmelin.lib.video.service;

final class VideoResultRunnable implements Runnable {

    final VideoServiceConnector connector;
    final VideoLoadResult result;

    VideoResultRunnable(VideoServiceConnector connector, VideoLoadResult result) {
        this.connector = connector;
        this.result = result;
    }

    @Override
    public final void run() {
        if (connector.isCurrent() && connector.listener != null) {
            connector.listener.onLoaded(result);
        }
    }
}
