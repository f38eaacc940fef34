/*
 * Sets the dialog's bar to a percent worked out on the download thread, applying it on the main
 * thread.
 */
package com.solmelin.videoeditor.material.download;

final class ProgressRunnable
  implements Runnable
{
  final DownloadProgressCallback owner;
  final int percent;

  ProgressRunnable(DownloadProgressCallback progressCallback, int progress)
  {
    this.owner = progressCallback;
    this.percent = progress;
  }

  public final void run()
  {
    this.owner.dialog.setProgress(this.percent);
  }
}
