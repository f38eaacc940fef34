/*
 * Queued on FileCache's serial executor by ThemeDownloader.removeTheme, so each deletion runs
 * after earlier queued work.
 */
package com.solmelin.videoeditor.material.cache.theme;

final class RemoveThemeTask
  implements Runnable
{
  final ThemeDownloader downloader;

  RemoveThemeTask(ThemeDownloader themeDownloader)
  {
    this.downloader = themeDownloader;
  }

  public final void run()
  {
    this.downloader.removeCurrentEntry();
  }
}
