package org.cynefen.slideshow.save;

import android.content.Intent;

final class CancelBroadcastTask implements Runnable {
    final ConvertService service;

    CancelBroadcastTask(ConvertService service) {
        this.service = service;
    }

    /**
     * Reuses the service's broadcast intent, creating it on first use, then reports STATE_FINISHED,
     * flags the service stopped and stops it.
     */
    public final void run() {
        if (this.service.broadcastIntent == null) {
            this.service.broadcastIntent = new Intent(ConvertService.ACTION);
        }
        if (this.service.broadcastIntent != null) {
            this.service.broadcastIntent.putExtra("state", ConvertService.STATE_FINISHED);
            this.service.sendBroadcast(this.service.broadcastIntent);
            this.service.stopped = true;
            this.service.stopSelf();
        }
    }
}
