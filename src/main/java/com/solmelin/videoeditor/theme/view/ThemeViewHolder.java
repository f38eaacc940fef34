package com.solmelin.videoeditor.theme.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cynefen.slideshow.view.MyImageView;

/*
 * 主题容纳主
 */
final class ThemeViewHolder {
	// 视图
	public TextView nameText;// 名称文本
	/**
	 * Set once when a row is inflated and stored as that row's tag.
	 */
	public MyImageView image;// 图片
	public View imageLayout;// 图片布局
	public TextView viewButton;// 显示按钮
	public ViewGroup adChoicesLayout;// 广告选择布局
	public View adImage;// 广告图片
	public View viewButtonBackground;// 显示背景
}
