/*
 * Runs on the main thread after a theme download completes: it closes the progress dialog, then
 * tells the done listener if there is one.
 */
package com.solmelin.videoeditor.material.download;

final class DownloadDoneRunnable
  implements Runnable
{
  final DownloadProgressCallback owner;

  DownloadDoneRunnable(DownloadProgressCallback progressCallback)
  {
    this.owner = progressCallback;
  }

  public final void run()
  {
    this.owner.dismiss();
    if (this.owner.done != null)
      this.owner.done.onDone();
  }
}
