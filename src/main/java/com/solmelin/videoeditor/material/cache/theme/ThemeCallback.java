package com.solmelin.videoeditor.material.cache.theme;

import android.content.Context;

final class ThemeCallback
  implements com.solmelin.videoeditor.material.cache.StringListener
{
  final Context context;
  final ThemeManager manager;

  ThemeCallback(ThemeManager paramThemeManager, Context paramContext)
  {
    this.manager = paramThemeManager;
    this.context = paramContext;
  }

  @Override
  public final void onResult(String paramString)
  {
    this.manager.parseThemes(paramString, this.context);
  }
}
