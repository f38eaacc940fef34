package com.solmelin.videoeditor.material.cache.theme;

import com.solmelin.videoeditor.material.download.DownloadListener;
import com.solmelin.videoeditor.material.download.WorkerExecutor;

final class ZipDownloadListener extends DownloadListener
{
  final String extractDir;
  final ThemeFetchTask owner;
  final String zipPath;

  ZipDownloadListener(ThemeFetchTask paramThemeFetchTask, String paramString1, String paramString2)
  {
    this.owner = paramThemeFetchTask;
    this.zipPath = paramString1;
    this.extractDir = paramString2;
  }

  @Override
  public final void onComplete()
  {
    this.owner.downloader.zipDone = true;
    WorkerExecutor.getInstance().execute(new UnzipTask(this));
  }

  @Override
  public final void onProgress(int paramInt1, int paramInt2)
  {
    if ((this.owner.callback != null) && (!this.owner.downloader.cancelled))
      this.owner.callback.onProgress(paramInt1, paramInt2);
  }
}
