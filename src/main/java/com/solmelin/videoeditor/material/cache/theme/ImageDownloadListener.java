/*
 * Marks the theme icon download as finished. If the zip download has also completed, it resets
 * both flags, records the title as recent, and reports completion unless the download was
 * cancelled.
 */
package com.solmelin.videoeditor.material.cache.theme;

import com.solmelin.videoeditor.material.download.DownloadListener;

final class ImageDownloadListener extends DownloadListener
{
  final ThemeFetchTask owner;

  ImageDownloadListener(ThemeFetchTask task)
  {
    this.owner = task;
  }

  @Override
  public final void onComplete()
  {
    this.owner.downloader.imageDone = true;
    // ThemeReadyTask runs the same check from the zip side; resetting the flags readies the shared
    // downloader for the next theme.
    if (this.owner.downloader.zipDone)
    {
      this.owner.downloader.zipDone = false;
      this.owner.downloader.imageDone = false;
      ThemeDownloader.onReady();
      ThemeStore.getInstance();
      ThemeStore.addRecent(this.owner.context, this.owner.theme.title);
      if ((this.owner.callback != null) && (!this.owner.downloader.cancelled))
        this.owner.callback.onComplete();
    }
  }
}
