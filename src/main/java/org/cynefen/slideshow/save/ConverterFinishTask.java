/*
 * Runs mediaConverter.convert() on its own thread, then releases and clears the converter, and
 * reports failure if convert returns false.
 */
package org.cynefen.slideshow.save;

final class ConverterFinishTask implements Runnable
{
    final ConvertService service;

    ConverterFinishTask(ConvertService aService) {
        service = aService;
    }

    @Override
    public final void run()
    {
        if (service.mediaConverter != null)
        {
            boolean finished = service.mediaConverter.convert();

            // Checked again because onDestroy may have released and cleared it while convert ran.
            if (service.mediaConverter != null)
                service.mediaConverter.release();

            service.mediaConverter = null;

            if (!finished) {
                service.notifyFailed();
            }
        }
    }
}
