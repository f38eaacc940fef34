/*
 * Carries one show-or-hide request to the UI thread through runOnUiThread; the flag is fixed when
 * the request is made.
 */
package com.solmelin.lib.activity;

final class ProcessOverlayRunnable implements Runnable {

    final LHHFragmentActivityTemplate activity;
    final boolean visible;

    ProcessOverlayRunnable(LHHFragmentActivityTemplate activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        activity.setProcessVisible(visible);
    }
}
