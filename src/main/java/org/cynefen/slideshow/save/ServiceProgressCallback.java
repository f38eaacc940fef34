/*
 * Relays VideoConverter results to ConvertService: success posts the success task, failure goes
 * through notifyFailed, and progress fractions become rising percent broadcasts.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

final class ServiceProgressCallback implements ConvertCallback2
{
    final ConvertService service;

    ServiceProgressCallback(ConvertService aService) {
        service = aService;
    }

    @Override
    public final void onSuccess() {
        service.handler.post(new CancelBroadcastTask(service));
    }

    @Override
    public final void onFailure() {
        service.notifyFailed();
    }

    @Override
    public final void onProgress(float progress)
    {
        // 0.734 becomes 73; a value not above lastStep, such as a repeat, sends nothing. Unlike
        // the GPU listeners there is no clamp, so 1.0 is broadcast as 100.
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
}
