/*
 * Listener that ThemeManager.refresh sets on the DownloadCache. It parses the fetched JSON into
 * the manager's theme list and, when a ThemesLoadedListener was given, queues sorting and delivery
 * to it.
 */
package com.solmelin.videoeditor.material.cache.theme;

import android.content.Context;

final class ThemeCallback
  implements com.solmelin.videoeditor.material.cache.StringListener
{
  final Context context;
  final ThemeManager manager;
  final ThemesLoadedListener listener;

  ThemeCallback(ThemeManager themeManager, Context ctx, ThemesLoadedListener loadedListener)
  {
    this.manager = themeManager;
    this.context = ctx;
    this.listener = loadedListener;
  }

  @Override
  public final void onResult(String json)
  {
    // A null result leaves the previous list in place, and that list is then re-sorted and
    // delivered.
    this.manager.parseThemes(json, this.context);
    if (this.listener != null)
      this.manager.sortAndLoad(this.listener);
  }
}
