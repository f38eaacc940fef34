/*
 * Builds the ordered theme list that the view selects from. The constructor and reload both start
 * the list with the bundled Transparency theme and then ask a ThemeDownloader to load remote
 * themes. The downloader's callback appends the remote themes and then the three other bundled
 * themes. Bundled items use type 0, so their icon and folder paths are asset paths.
 */
package com.solmelin.videoeditor.theme.view;

import android.content.Context;
import android.text.TextUtils;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;

import java.util.ArrayList;
import java.util.List;

/*
 * 主题管理
 */
public final class ThemeManager {
	List<ThemeItem> themes = new ArrayList<ThemeItem>();// 主题列表
	/**
	 * Called by the load callback after the remote themes are added, so these follow them.
	 */
	static void addBuiltInThemes(ThemeManager themeManager){//增加内部的主题
		themeManager.themes.add(createItem("Border", "VITheme/BorderSun/border.png", "VITheme/BorderSun"));
		themeManager.themes.add(createItem("Vintage", "VITheme/Vintage/icon.png", "VITheme/Vintage"));
		themeManager.themes.add(createItem("Ghost", "VITheme/Ghost/icon.png", "VITheme/Ghost"));
	}
	public ThemeManager(Context context) {// 构造函数
		this.themes.add(createItem("Transparency", "VITheme/Transparency/Transparen.png", "VITheme/Transparency"));
		loadRemoteThemes(context);
	}
	private void loadRemoteThemes(final Context context) {// 加载远程主题
		final ThemeDownloader themeDownloader = new ThemeDownloader(context);
		themeDownloader.loadThemes(new ThemeLoadCallback(this, context, themeDownloader));
	}
	static ThemeItem createItem(String name, String iconPath, String folder) {
		ThemeItem themeItem = new ThemeItem();
		themeItem.name = name;
		themeItem.folder = folder;
		themeItem.iconPath = iconPath;
		themeItem.type = 0;
		return themeItem;
	}
	public final int getThemeCount() {// 主题数量
		return themes.size();
	}
	public final ThemeItem getTheme(int index) {// 主题
		return  this.themes.get(index);
	}
	public final void reload(Context context) {// 重新加载
		this.themes.clear();
		this.themes.add(createItem("Transparency", "VITheme/Transparency/Transparen.png", "VITheme/Transparency"));
		this.loadRemoteThemes(context);
	}
	/**
	 * Returns the first index whose name equals themeName, or -1 for a null, empty or unmatched
	 * name; with duplicate names the earlier item wins.
	 */
	public final int indexOfTheme(String themeName) {// 主题索引
		if (!TextUtils.isEmpty(themeName)) {
			for (int i = 0; i < this.getThemeCount(); ++i){
				ThemeItem item = getTheme(i);
				if(themeName.equals(item.name)){
					return i;
				}
			}
		}
		return -1;
	}
}
