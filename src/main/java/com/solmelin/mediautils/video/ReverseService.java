package com.solmelin.mediautils.video;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound by the reverse screen for as long as it is open; the reverse itself runs in that screen's
 * ReverseProcessor. The binder lets the screen stop a running reverse.
 */
public class ReverseService extends Service {
    private final ReverseServiceBinder binder = new ReverseServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
