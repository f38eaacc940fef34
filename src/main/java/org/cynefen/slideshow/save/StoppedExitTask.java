/*
 * Runs on the service handler after the GPU filter stops: broadcasts STATE_STOPPED, asks the
 * service to stop, and kills the process at once.
 */
package org.cynefen.slideshow.save;

import android.content.Intent;

final class StoppedExitTask implements Runnable
{
    final GpuProgressListener owner;

    StoppedExitTask(GpuProgressListener aOwner) {
        owner = aOwner;
    }

    @Override
    public final void run()
    {
        if (owner.service.broadcastIntent == null)
            owner.service.broadcastIntent = new Intent(ConvertService.ACTION);

        owner.service.broadcastIntent.putExtra("state", ConvertService.STATE_STOPPED);
        owner.service.sendBroadcast(owner.service.broadcastIntent);

        // killProcess follows stopSelf immediately, so onDestroy and its teardown may not run.
        owner.service.stopSelf();

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
