/*
 * Receives ThemeManager's sorted theme list from SortTask, on the worker thread that ran the sort.
 */
package com.solmelin.videoeditor.material.cache.theme;

import java.util.List;

import org.cynefen.slideshow.theme.ThemeInfo;

public abstract interface ThemesLoadedListener
{
  public abstract void onLoaded(List<ThemeInfo> themes);
}
