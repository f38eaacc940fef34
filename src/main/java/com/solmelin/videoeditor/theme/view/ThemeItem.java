/*
 * Describes one theme and decodes its icon. Type 0 reads iconPath as an app asset, and any other
 * type reads it as a file path. A null path, a failed open or undecodable data yields null, and
 * any exception is printed rather than thrown.
 */
package com.solmelin.videoeditor.theme.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;

public final class ThemeItem {
	public String name;// 名称
	public int type;// 类型
	public String folder;// 路径
	public String iconPath;// 图标路径
	public boolean locked;// 锁住?
	public boolean downloaded;// 下载?
	{
		this.name = "None";
		this.type = 0;
		this.folder = null;
		this.iconPath = null;
		this.locked = false;
		this.downloaded = false;
	}
	public final Bitmap loadIcon(Context context) {// 加载图标
		Bitmap bitmap = null;
		if (this.iconPath != null){
			try {
				if (this.type == 0){
					InputStream stream = context.getAssets().open( this.iconPath);
					try {
						bitmap = BitmapFactory.decodeStream(stream);
					} finally {
						// Closing in finally releases the asset stream even if decoding throws.
						stream.close();
					}
				}else{//本地文件
					bitmap = BitmapFactory.decodeFile(this.iconPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
}
