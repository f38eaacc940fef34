/*
 * Font entry that is either bundled as an asset (ASSERT) or fetched from a URL (ONLINE), and that
 * can turn itself into a Typeface. loadTypeface reads localPath as an asset path or a file path
 * depending on the type. It returns null when the type is unset, when an online font is not yet
 * marked downloaded, or when loading throws.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;

public final class OnlineFontResource extends Resource {
	
	private ResourceType type;
	
	private String localPath;
	private Bitmap preview;
	private String label;
	private String url;
	private boolean downloaded;
	
	public final ResourceType getType() {
		return type;
	}

	public final void setType(ResourceType type) {
		this.type = type;
	}

	/**
	 * The asset path of an ASSERT font, the file of an ONLINE font once it is downloaded.
	 */
	public final void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	@Override
	public final Bitmap loadBitmap() {
		if (preview == null) {
			// With no preview set, a new blank 100x100 RGB_565 bitmap is returned on each call.
			return Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
		} else {
			return preview;
		}
	}
	
	public final Typeface loadTypeface(Context context) {
		if (type != null) {
			if (type == ResourceType.ASSERT) {
				try {
					// A file name of "Default" maps to the system default typeface without reading
					// localPath.
					if ("Default".equals(getFileName())) {
						return Typeface.DEFAULT;
					} else {
						return Typeface.createFromAsset(context.getAssets(), localPath);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type == ResourceType.ONLINE) {
				if (downloaded) {
					try {
						// ONLINE fonts are read from localPath as a file, and only after
						// markDownloaded has been called.
						return Typeface.createFromFile(localPath);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return null;
	}
	
	public final String getUrl() {
		return url;
	}
	
	public final boolean isDownloaded() {
		return downloaded;
	}

	/**
	 * The class offers no way to clear this flag once it is set.
	 */
	public final void markDownloaded() {
		this.downloaded = true;
	}
	
	public final String getLabel() {
		return label;
	}

}
