/*
 * Worker-thread body of PhotoServiceHelper.startQuery, running the blocking library query off the
 * main thread.
 */
package com.solmelin.lib.service;

final class PhotoQueryRunnable implements Runnable {

    final PhotoServiceHelper helper;

    PhotoQueryRunnable(PhotoServiceHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        helper.runQuery();
    }
}
