/*
 * Body of the worker thread that VideoServiceConnector.query starts; runQuery does the library
 * read on that thread and posts the result.
 */
package com.solmelin.lib.video.service;

final class VideoQueryRunnable implements Runnable {

    final VideoServiceConnector connector;

    VideoQueryRunnable(VideoServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        connector.runQuery();
    }
}
