package com.solmelin.videoeditor.material.cache.theme;

final class RemoveThemeTask
  implements Runnable
{
  final ThemeDownloader downloader;

  RemoveThemeTask(ThemeDownloader paramThemeDownloader)
  {
    this.downloader = paramThemeDownloader;
  }

  public final void run()
  {
    this.downloader.removeCurrentEntry();
  }
}
