/*
 * Runs on the main executor after the zip has been unpacked. If the icon download has also
 * finished, it resets both flags, records the title as recent, and reports completion unless
 * cancelled. The owner chain runs from UnzipTask to ZipDownloadListener to ThemeFetchTask.
 */
package com.solmelin.videoeditor.material.cache.theme;

final class ThemeReadyTask
  implements Runnable
{
  final UnzipTask owner;

  ThemeReadyTask(UnzipTask unzipTask)
  {
    this.owner = unzipTask;
  }

  public final void run()
  {
    if (this.owner.owner.owner.downloader.imageDone)
    {
      this.owner.owner.owner.downloader.zipDone = false;
      this.owner.owner.owner.downloader.imageDone = false;
      ThemeDownloader.onReady();
      ThemeStore.getInstance();
      ThemeStore.addRecent(this.owner.owner.owner.context, this.owner.owner.owner.theme.title);
      if ((this.owner.owner.owner.callback != null) && (!this.owner.owner.owner.downloader.cancelled))
        this.owner.owner.owner.callback.onComplete();
    }
  }
}
