/*
 * Relays SaveVideo events to ConvertService: the end of transcoding posts the success task, a stop
 * reports failure, and progress is broadcast when it rises.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

import com.solmelin.slideshow.save.VideoProcessListener;

final class ServiceCallback implements VideoProcessListener
{
    final ConvertService service;

    ServiceCallback(ConvertService aService) {
        service = aService;
    }

    @Override
    public final void onTranscodingFinished() {
        service.handler.post(new CancelBroadcastTask(service));
    }

    @Override
    public final void onProgress(int progress)
    {
        int currentPercent = progress * 100;

        // Shares lastStep with the other listeners, so only values above the highest step already
        // sent go out.
        if (currentPercent > service.lastStep)
        {
            service.lastStep = currentPercent;

            if (service.broadcastIntent == null)
                service.broadcastIntent = new Intent(ConvertService.ACTION);

            if (service.broadcastIntent != null)
            {
                service.broadcastIntent.putExtra("step", currentPercent);
                service.broadcastIntent.putExtra("state", ConvertService.STATE_PROGRESS);
                service.sendBroadcast(service.broadcastIntent);
            }
        }
    }

    @Override
    public final void onTranscodingStopped() {
        service.notifyFailed();
    }
}
