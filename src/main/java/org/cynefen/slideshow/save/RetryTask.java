/*
 * Restarts the save on the handler thread for GpuProgressListener.onRetry.
 */
package org.cynefen.slideshow.save;

final class RetryTask implements Runnable
{
    final GpuProgressListener owner;

    RetryTask(GpuProgressListener aOwner) {
        owner = aOwner;
    }

    @Override
    public final void run() {
        owner.service.startSave();
    }
}
