/*
 * Relays MediaConverter events to ConvertService: progress becomes a broadcast, while finish,
 * failure, conversion and fallback are routed to the service's result paths.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

import org.cynefen.mediautils.convert.MediaConvertListener;

final class ConvertCallback implements MediaConvertListener
{
    final ConvertService service;

    ConvertCallback(ConvertService aService) {
        service = aService;
    }

    @Override
    public final void onProgress(float progress)
    {
        // Progress is a fraction, so 0.456 becomes 45; only a percent above the highest step
        // already sent is broadcast, so repeated or lower values are skipped.
        int currentPercent = (int) (progress * 100);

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
    public final void onFinished() {
        // Posted so the task runs on the thread that owns the service's handler.
        service.handler.post(new CancelBroadcastTask(service));
    }

    @Override
    public final void onFailed() {
        service.notifyFailed();
    }

    @Override
    public final void onConverted()
    {
        // With delayMs 1 a converted result ends as a fallback broadcast; any other mode goes
        // through notifyStopped.
        if (service.param.delayMs == 1) {
            service.handler.post(new FinishedTask(service));
        } else {
            service.notifyStopped();
        }
    }

    @Override
    public final void onFallback() {
        service.handler.post(new FinishedTask(service));
    }

}
