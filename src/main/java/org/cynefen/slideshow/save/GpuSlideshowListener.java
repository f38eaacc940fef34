/*
 * Handles progress as GpuProgressListener does: clamped to 0..99 and sent only when it rises.
 * Finish and error free and clear gpuSlideshow, then post the success task or report failure.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

import org.cynefen.lib.filter.gpu.compose.TranscodeListener;

/**
 * Relays VideoComposer events. onAborted retries the save at a smaller output size.
 */
final class GpuSlideshowListener implements TranscodeListener
{
    final ConvertService service;

    GpuSlideshowListener(ConvertService aService) {
        service = aService;
    }

    @Override
    public final void onProgress(float progress)
    {
        int currentPercent = (int) (progress * 100);

        if (currentPercent < 0) {
            currentPercent = 0;
        }

        if (currentPercent >= 100) {
            currentPercent = 99;
        }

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
        if (service.gpuSlideshow != null)
        {
            service.gpuSlideshow.releaseAll();
            service.gpuSlideshow = null;
        }

        service.handler.post( new CancelBroadcastTask(service) );
    }

    @Override
    public final void onError()
    {
        if (service.gpuSlideshow != null)
        {
            service.gpuSlideshow.releaseAll();
            service.gpuSlideshow = null;
        }

        service.notifyFailed();
    }

    @Override
    public final void onAborted()
    {
        // step the longer side down to the next smaller output size
        int dimen = 1920;

        int maxSide = 0;
        if (service.outputWidth > service.outputHeight) {
            maxSide = service.outputWidth;
        } else {
            maxSide = service.outputHeight;
        }

        // Sides above 1920 become 1920; 1281..1920 become 1280; 721..1280 become 720; 641..720
        // become 640; 640 or less become 0, which fails below.
        if (maxSide <= 1920)
        {
            if (maxSide > 1280) {
                dimen = 1280;
            } else if (maxSide > 720) {
                dimen = 720;
            } else if (maxSide > 640) {
                dimen = 640;
            } else {
                dimen = 0;
            }
        }

        int x = dimen;
        // The new longer side is dimen and the other follows aspectRatio: 2000 x 1000 (ratio 2.0)
        // gives 1920 x 960, then 1280 x 640, then 720 x 360, then 640 x 320, and the next abort
        // fails.
        int y = (int) (dimen * 1.0f / service.aspectRatio);

        // Portrait case: 1000 x 2000 (ratio 0.5) first gives y 3840, so the roles swap and the
        // result is 960 x 1920.
        if (y > x) {
            x = (int) (dimen * service.aspectRatio);
            y = dimen;
        }


        // MAKE EVEN
        if (x % 2 == 1)
            x--;

        if (y % 2 == 1)
            y--;

        service.outputWidth = x;
        service.outputHeight = y;


        // Any side of 10 or less, including the 0 x 0 from a 640 side, ends the save as failed.
        if (service.outputWidth <= 10 || service.outputHeight <= 10) {
            service.notifyFailed();
        } else {
            // Written into param so that the restarted save uses the smaller size; retryCount is
            // left as it is.
            service.param.outputWidth = service.outputWidth;
            service.param.outputHeight = service.outputHeight;

            if (service.gpuSlideshow != null)
            {
                service.gpuSlideshow.releaseAll();
            }

            // Retried after 100 ms on the handler; no retry count limits this path, and the size
            // ladder ends it.
            service.handler.postDelayed( new DelayedRetryTask(this), 100 );
        }
    }
}
