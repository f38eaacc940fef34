/*
 * Turns the downloaded theme list into file-based ThemeItems and appends them to the manager's
 * list, then appends the built-in themes. The entries are first put in the stored order. The
 * manager ends up with Transparency, then the remote themes in that order, then Border, Vintage
 * and Ghost.
 */
package com.solmelin.videoeditor.theme.view;

import android.content.Context;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.material.cache.theme.ThemeListCallback;
import com.solmelin.videoeditor.material.cache.theme.ThemeStore;

import java.io.File;
import java.util.List;

import org.cynefen.slideshow.theme.ThemeInfo;

final class ThemeLoadCallback implements ThemeListCallback{
	final Context context;
	final ThemeDownloader loader;
	final ThemeManager owner;
	ThemeLoadCallback(ThemeManager owner, Context context,
			ThemeDownloader themeDownloader) {
		this.owner = owner;
		this.context = context;
		this.loader = themeDownloader;
	}
	@Override
	public final void onThemesLoaded(List<ThemeInfo> themeList) {
		if(themeList != null){
			ThemeStore.getInstance();
			ThemeStore.applyStoredOrder(context, themeList);
			for (ThemeInfo info : themeList) {
				String themeInfoTitle = info.title;
				// The icon is stored under the theme directory as the md5 of its remote path; the
				// folder is the directory plus a separator and the title.
				String iconPath = loader.getThemeDir()
						+ ThemeDownloader
								.md5(info.iconPath);
				String folder = loader.getThemeDir()
						+ File.separator + info.title;
				ThemeItem item = new ThemeItem();
				item.name = themeInfoTitle;
				item.folder = folder;
				item.iconPath = iconPath;
				// Type 1 makes loadIcon decode iconPath from the file system.
				item.type = 1;
				owner.themes.add(item);
			}
		}
		ThemeManager.addBuiltInThemes(owner);
	}
}
