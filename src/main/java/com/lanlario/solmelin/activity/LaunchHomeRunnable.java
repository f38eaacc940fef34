/*
 * Opens HomeActivity from LaunchActivity and then finishes LaunchActivity, so Back does not return
 * to it.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;

final class LaunchHomeRunnable implements Runnable {
    final LaunchActivity activity;

    LaunchHomeRunnable(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
        this.activity.finish();
    }
}
