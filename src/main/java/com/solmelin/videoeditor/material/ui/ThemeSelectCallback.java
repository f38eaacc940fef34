/*
 * Lets the library adapter hand a tapped theme to its host: selection for installed themes, or a
 * download with a completion listener otherwise.
 */
package com.solmelin.videoeditor.material.ui;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.material.download.DownloadListener;

import org.cynefen.slideshow.theme.ThemeInfo;

public interface ThemeSelectCallback {

    void onThemeSelected(ThemeInfo theme);

    void onThemeDownload(ThemeInfo info, ThemeDownloader loader, DownloadListener done);
}
