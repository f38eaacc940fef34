/*
 * Delivers a material server result on the handler's thread: onSuccess when there is a body,
 * onFailure when the result is null.
 */
package com.solmelin.instatextview.online;

import com.solmelin.lib.resource.view.ResultCallback;

final class MaterialResultRunnable implements Runnable {

    final ResultCallback callback;
    final String result;

    MaterialResultRunnable(ResultCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    /**
     * No result is a failure.
     */
    @Override
    public final void run() {
        // With no callback the result is dropped.
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure();
        }
    }
}
