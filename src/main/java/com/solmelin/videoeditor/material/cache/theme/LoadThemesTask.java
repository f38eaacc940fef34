/*
 * Used by ThemeDownloader.loadThemesAsync to build the list of downloaded themes on the worker
 * pool; the callback is called on that same thread.
 */
package com.solmelin.videoeditor.material.cache.theme;

final class LoadThemesTask
  implements Runnable
{
  final ThemeListCallback callback;
  final ThemeDownloader owner;

  LoadThemesTask(ThemeDownloader themeDownloader, ThemeListCallback listCallback)
  {
    this.owner = themeDownloader;
    this.callback = listCallback;
  }

  public final void run()
  {
    this.owner.loadThemes(this.callback);
  }
}
