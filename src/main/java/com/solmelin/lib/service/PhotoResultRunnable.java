/*
 * Main-thread delivery of a finished query, posted by PhotoServiceHelper.runQuery.
 */
package com.solmelin.lib.service;

final class PhotoResultRunnable implements Runnable {

    final PhotoServiceHelper helper;
    final PhotoLoadResult result;

    PhotoResultRunnable(PhotoServiceHelper helper, PhotoLoadResult result) {
        this.helper = helper;
        this.result = result;
    }

    @Override
    public final void run() {
        // Drops the result if the helper was released or replaced after the query started, or if
        // no callback is set.
        if (helper.isCurrent() && helper.callback != null) {
            helper.callback.onItemsLoaded(result);
        }
    }
}
