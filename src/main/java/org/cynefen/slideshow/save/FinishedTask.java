/*
 * Runs on the service handler for the fallback outcome: broadcasts STATE_FALLBACK, marks the
 * service stopped so onDestroy skips STATE_CLOSED, then stops it.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

final class FinishedTask implements Runnable
{
    final ConvertService service;

    FinishedTask(ConvertService aService) {
        this.service = aService;
    }

    @Override
    public final void run()
    {
        if (service.broadcastIntent == null)
            service.broadcastIntent = new Intent(ConvertService.ACTION);

        if (service.broadcastIntent != null)
        {
            service.broadcastIntent.putExtra("state", ConvertService.STATE_FALLBACK);
            service.sendBroadcast(service.broadcastIntent);

            // Set before stopSelf, so that onDestroy sees it.
            service.stopped = true;
            service.stopSelf();
        }
    }
}
