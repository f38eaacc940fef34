/*
 * Keeps reverseTask in step with the bound reverse service: it holds the binder after connecting
 * and becomes null on disconnect. Code that uses it must allow for null before a connection and
 * after the service goes away.
 */
package com.solmelin.videoeditor.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solmelin.mediautils.video.ReverseServiceBinder;

final class ReverseServiceConnection implements ServiceConnection {
    final VideoReverseActivity activity;

    ReverseServiceConnection(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast expects the service to return a ReverseServiceBinder; any other binder throws
        // ClassCastException here.
        activity.reverseTask = (ReverseServiceBinder) service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.reverseTask = null;
    }
}
