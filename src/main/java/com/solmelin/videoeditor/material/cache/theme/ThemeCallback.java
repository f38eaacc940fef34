package com.solmelin.videoeditor.material.cache.theme;

import android.content.Context;

final class ThemeCallback
  implements com.solmelin.videoeditor.material.cache.StringListener
{
  final Context context;
  final ThemeManager manager;
  final ThemesLoadedListener listener;

  ThemeCallback(ThemeManager paramThemeManager, Context paramContext, ThemesLoadedListener paramThemesLoadedListener)
  {
    this.manager = paramThemeManager;
    this.context = paramContext;
    this.listener = paramThemesLoadedListener;
  }

  @Override
  public final void onResult(String paramString)
  {
    this.manager.parseThemes(paramString, this.context);
    if (this.listener != null)
      this.manager.sortAndLoad(this.listener);
  }
}
