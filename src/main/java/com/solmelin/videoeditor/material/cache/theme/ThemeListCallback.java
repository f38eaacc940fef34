/*
 * Receives the themes already present on disk, as listed by ThemeDownloader.loadThemes.
 */
package com.solmelin.videoeditor.material.cache.theme;

import java.util.List;

import org.cynefen.slideshow.theme.ThemeInfo;

public abstract interface ThemeListCallback
{
  public abstract void onThemesLoaded(List<ThemeInfo> themes);
}
