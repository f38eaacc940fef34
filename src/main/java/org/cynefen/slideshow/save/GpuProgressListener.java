/*
 * Relays GpuFilterHolder events to ConvertService. Progress is clamped and broadcast only when it
 * rises. Each outcome except onRetry releases and clears gpuProcessor, then posts or calls the
 * matching result path; onRetry restarts the save at most two times.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

import org.cynefen.lib.filter.gpu.compose.GpuFilterCallback;

final class GpuProgressListener implements GpuFilterCallback
{
    final ConvertService service;

    GpuProgressListener(ConvertService aService) {
        service = aService;
    }

    @Override
    public final void onProgress(float progress)
    {
        // Clamped to 0..99, so 1.0 or more shows as 99 and 100 is never broadcast as progress;
        // onFinished signals completion.
        int currentPercent = (int) (progress * 100);

        if (currentPercent < 0) {
            currentPercent = 0;
        }

        if (currentPercent >= 100) {
            currentPercent = 99;
        }

        // lastProgress skips exact repeats. lastStep is never reset by the service, which keeps
        // broadcasts rising across retries: after a restart nothing is sent until progress passes
        // the earlier peak.
        if (currentPercent != service.lastProgress)
        {
            service.lastProgress = currentPercent;

            if (currentPercent > service.lastStep)
            {
                service.lastStep = currentPercent;

                if (service.broadcastIntent == null) {
                    service.broadcastIntent = new Intent(ConvertService.ACTION);
                }

                if (service.broadcastIntent != null)
                {
                    service.broadcastIntent.putExtra("step", currentPercent);
                    service.broadcastIntent.putExtra("state", ConvertService.STATE_PROGRESS);

                    service.sendBroadcast(service.broadcastIntent);
                }
            }
        }
    }

    @Override
    public final void onFinished()
    {
        if (service.gpuProcessor != null)
        {
            service.gpuProcessor.release();
            service.gpuProcessor = null;
        }

        service.handler.post(new CancelBroadcastTask(service));
    }

    @Override
    public final void onFailed()
    {
        if (service.gpuProcessor != null)
        {
            service.gpuProcessor.release();
            service.gpuProcessor = null;
        }

        service.notifyFailed();
    }

    @Override
    public final void onFallback()
    {
        if (service.gpuProcessor != null)
        {
            service.gpuProcessor.release();
            service.gpuProcessor = null;
        }

        service.handler.post(new FinishedTask(service));
    }

    @Override
    public final void onStopped()
    {
        if (service.gpuProcessor != null)
        {
            service.gpuProcessor.release();
            service.gpuProcessor = null;
        }

        // The posted task broadcasts STATE_STOPPED, stops the service and kills the process.
        service.handler.post(new StoppedExitTask(this));
    }

    @Override
    public final void onRetry()
    {
        // Allows two retries, at counts 0 and 1; the third onRetry reports failure.
        if (service.retryCount < 2)
        {
            service.retryCount++;

            if (service.gpuProcessor != null) {
                // After the 100 ms delay, startSave builds a new GpuFilterHolder with the raised
                // retryCount.
                service.gpuProcessor.release();
            }

            service.handler.postDelayed( new RetryTask(this), 100 );
        } else {
            service.notifyFailed();
        }
    }
}
