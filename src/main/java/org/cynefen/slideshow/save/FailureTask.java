/*
 * Runs on the service handler: broadcasts STATE_FAILED, marks the service stopped so onDestroy
 * adds no STATE_CLOSED, then stops it.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

final class FailureTask implements Runnable
{
    final ConvertService service;

    FailureTask(ConvertService aService) {
        service = aService;
    }

    @Override
    public final void run()
    {
        if (service.broadcastIntent == null)
            service.broadcastIntent = new Intent(ConvertService.ACTION);

        if (service.broadcastIntent != null)
        {
            // SAVE FAILED BROADCAST
            service.broadcastIntent.putExtra("state", ConvertService.STATE_FAILED);
            // The reused intent may still hold a "step" extra from earlier progress.
            service.sendBroadcast(service.broadcastIntent);

            service.stopped = true;
            service.stopSelf();
        }
    }
}
