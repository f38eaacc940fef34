/*
 * Listener for a theme's zip download. It forwards progress to the caller's callback unless
 * cancelled, and on completion marks the zip as done on the shared ThemeDownloader and unpacks it
 * on the worker pool. Only zip progress is reported; the icon download has no progress forwarding.
 */
package com.solmelin.videoeditor.material.cache.theme;

import com.solmelin.videoeditor.material.download.DownloadListener;
import com.solmelin.videoeditor.material.download.WorkerExecutor;

final class ZipDownloadListener extends DownloadListener
{
  final String extractDir;
  final ThemeFetchTask owner;
  final String zipPath;

  ZipDownloadListener(ThemeFetchTask task, String zipFile, String targetDir)
  {
    this.owner = task;
    this.zipPath = zipFile;
    this.extractDir = targetDir;
  }

  @Override
  public final void onComplete()
  {
    // zipDone is set before unpacking starts, and ImageDownloadListener reads it as the zip side
    // being ready.
    this.owner.downloader.zipDone = true;
    WorkerExecutor.getInstance().execute(new UnzipTask(this));
  }

  @Override
  public final void onProgress(int done, int total)
  {
    if ((this.owner.callback != null) && (!this.owner.downloader.cancelled))
      this.owner.callback.onProgress(done, total);
  }
}
