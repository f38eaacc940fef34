package org.cynefen.slideshow.save;

/**
 * Restarts the save after onAborted has reduced the output size in param.
 */
final class DelayedRetryTask implements Runnable
{
    final GpuSlideshowListener owner;

    DelayedRetryTask(GpuSlideshowListener aOwner) {
        owner = aOwner;
    }

    @Override
    public final void run() {
        owner.service.startSave();
    }
}
