package com.solmelin.videoeditor.material.cache.theme;

import java.util.Collections;

final class SortTask
  implements Runnable
{
  final ThemesLoadedListener listener;
  final ThemeManager manager;

  SortTask(ThemeManager paramThemeManager, ThemesLoadedListener paramThemesLoadedListener)
  {
    this.manager = paramThemeManager;
    this.listener = paramThemesLoadedListener;
  }

  public final void run()
  {
    Collections.sort(this.manager.themes, new OrderComparator(this));
    if (this.listener != null)
      this.listener.onLoaded(this.manager.themes);
  }
}
