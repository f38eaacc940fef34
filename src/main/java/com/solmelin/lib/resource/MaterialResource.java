/*
 * Describes one selectable material whose image comes from app resources, assets or a downloaded
 * file. isAvailable and download share the layout filesDir/material/<name>/<name>, with <name>
 * from getFileName, so a finished download lands exactly where the availability check looks.
 */
package com.solmelin.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class MaterialResource extends Resource {

	protected ResourceType type;
	protected String url;
	private Boolean downloaded = false;
	private int drawableId;
	
	public final void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
	
	public final Boolean getDownloaded() {
		return downloaded;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final ResourceType getType() {
		return type;
	}

	public final void setType(ResourceType type) {
		this.type = type;
	}

	public final void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}

	public final boolean isAvailable(Context context) {
		boolean exists = false;

		boolean isOnlineMaterial = false;
		// RES, ASSERT, CACHE and a null type count as present without a disk check; FILTERED
		// matches neither branch and so always reports false.
		if (type == ResourceType.RES || type == ResourceType.ASSERT
				|| type == null || type == ResourceType.CACHE) {
			exists = true;
		} else if (type == ResourceType.ONLINE) {
			isOnlineMaterial = true;
		}
		if (isOnlineMaterial) {
			String filesDir = context.getFilesDir().getAbsolutePath();
			String materialDirPath = filesDir + "/material";
			File materialDir = new File(materialDirPath);
			if (materialDir.exists() == false) {
				// The check creates the material folder as a side effect, but not the item folder.
				materialDir.mkdir();
			}
			String itemDirPath = filesDir + "/material/" + getFileName();
			File itemDir = new File(itemDirPath);
			String targetPath = null;
			// True only when the file exists inside its own folder, e.g. material/a.png/a.png for
			// a file name of a.png.
			if (itemDir.exists()) {
				String fileName = filesDir + "/material/" + getFileName()
						+ "/" + getFileName();
				File targetFile = new File(fileName);
				if (!targetFile.exists()) {
					targetPath = null;
				} else {
					targetPath = fileName;
				}
			}

			if (targetPath != null) {
				exists = true;
			}

		}

		return exists;
	}

	/**
	 * ONLINE, CACHE, FILTERED and null types return null; the other two read through getResources,
	 * which is null until setContext is called.
	 */
	public final Bitmap decodeBitmap() {
		Bitmap bitmap = null;
		if (type != null) {
			if (type == ResourceType.RES) {
				bitmap = com.solmelin.lib.bitmap.BitmapLoader.decodeResource(getResources(),
						drawableId);
			} else if (type == ResourceType.ASSERT) {
				bitmap = com.solmelin.lib.bitmap.BitmapLoader.load(getResources(),
						url);
			}
		}
		return bitmap;
	}

	public final void download(Context context, LoadCallback callback) {
		// A null context fails at once, which requires a non-null callback, unlike the listener's
		// null-tolerant path.
		if (context == null) {
			callback.onFailed();
			return;
		}
		String filesDir = context.getFilesDir().getAbsolutePath();
		String materialDirPath = filesDir + "/material";
		File materialDir = new File(materialDirPath);
		if (materialDir.exists() == false) {
			materialDir.mkdir();
		}
		String itemDirPath = filesDir + "/material/" + getFileName();
		File itemDir = new File(itemDirPath);
		if (itemDir.exists() == false) {
			itemDir.mkdir();
		}
		String downloadTargetPath = filesDir + "/material/" + getFileName() + "/" + getFileName();
		com.solmelin.lib.onlineImage.ImageDownloader downloader = new com.solmelin.lib.onlineImage.ImageDownloader();
		downloader.download(url, downloadTargetPath, new MaterialDownloadListener(
				this, callback));
	}
}
