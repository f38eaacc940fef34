package com.solmelin.videoeditor.material.cache.theme;

final class LoadThemesTask
  implements Runnable
{
  final ThemeListCallback callback;
  final ThemeDownloader owner;

  LoadThemesTask(ThemeDownloader paramThemeDownloader, ThemeListCallback paramThemeListCallback)
  {
    this.owner = paramThemeDownloader;
    this.callback = paramThemeListCallback;
  }

  public final void run()
  {
    this.owner.loadThemes(this.callback);
  }
}
