package com.solmelin.videoeditor.material.download;

final class ProgressRunnable
  implements Runnable
{
  final DownloadProgressCallback owner;
  final int percent;

  ProgressRunnable(DownloadProgressCallback paramDownloadProgressCallback, int paramInt)
  {
    this.owner = paramDownloadProgressCallback;
    this.percent = paramInt;
  }

  public final void run()
  {
    this.owner.dialog.setProgress(this.percent);
  }
}
