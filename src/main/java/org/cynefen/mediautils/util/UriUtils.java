package org.cynefen.mediautils.util;

import android.content.Context;
import android.net.Uri;

import org.zenritec.ringtone.media.MediaPathUtils;

/**
 * Turns a picked or shared Uri into a file path.
 */
public final class UriUtils
{
	/**
	 * A content Uri gives the "_data" path of its row (null when the provider has none); any other
	 * Uri, e.g. file:///sdcard/a.mp4, gives its own path.
	 */
	public static String getPath(Context context, Uri uri)
	{
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return MediaPathUtils.getDataPath(context, uri);
		}
		return uri.getPath();
	}
}
