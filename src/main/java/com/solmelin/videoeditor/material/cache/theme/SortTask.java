/*
 * Sorts ThemeManager's theme list in place by sortOrder, then passes that same list object to the
 * listener.
 */
package com.solmelin.videoeditor.material.cache.theme;

import java.util.Collections;

final class SortTask
  implements Runnable
{
  final ThemesLoadedListener listener;
  final ThemeManager manager;

  SortTask(ThemeManager themeManager, ThemesLoadedListener loadedListener)
  {
    this.manager = themeManager;
    this.listener = loadedListener;
  }

  public final void run()
  {
    // Collections.sort is stable, so themes with equal sortOrder keep the order they were parsed
    // in.
    Collections.sort(this.manager.themes, new OrderComparator(this));
    if (this.listener != null)
      this.listener.onLoaded(this.manager.themes);
  }
}
