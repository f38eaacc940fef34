package com.solmelin.videoeditor.theme.view;

/*
 * 主题回调
 */
public class ThemeListener {
	/**
	 * The defaults are empty. Override only the callbacks that are needed.
	 */
	public void onThemeSelected(ThemeItem item) {// 主题选择
		//item:主题项目
	}
	public void onConfirm() {// 确认
	}
	public void onStoreOpen() {// 商店打开
	}
}
