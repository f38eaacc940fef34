/*
 * Builds and creates the folder path <root>/.<app label>/data/<subFolder>. External storage is the
 * root when it is mounted and has more than 5 MB free, otherwise the data directory if it has more
 * than 5 MB free. The method returns null when neither qualifies.
 */
package com.solmelin.slideshow.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public final class StoragePaths {
	public static String getStorageDir(Context context, String subFolder) {
		String dir = null;
		boolean isExternalAva = TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
		// The external path is measured only when storage is mounted; otherwise it is replaced by
		// the data directory before any measurement.
		String mcPath = Environment.getExternalStorageDirectory().getAbsolutePath();

		if (isExternalAva && getAvailableMegabytes(mcPath) > 5) {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath();

		} else {
            mcPath = Environment.getDataDirectory().getAbsolutePath();
			if(getAvailableMegabytes(mcPath) > 5){
				dir = Environment.getDataDirectory().getAbsolutePath();
			}

		}

		if (null != dir) {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = context.getApplicationInfo();
			CharSequence appName = pm.getApplicationLabel(appInfo);
			// A dot before the app label, e.g. a label of Slides gives <root>/.Slides.
			dir += File.separator + '.' + appName;
			File f = new File(dir);
			if (!f.exists()) {
				f.mkdirs();
			}
		}

		if (null == dir) {
			return null;
		}

		String out_dir = dir + File.separator + "data";
		out_dir += File.separator + subFolder;
		File f = new File(out_dir);

		if (!f.exists()) {
			f.mkdirs();
		}

		return out_dir;
	}

	/**
	 * Free space is block size times available blocks, cut to whole megabytes by integer division.
	 * For example, 4096-byte blocks × 2560 blocks is 10,485,760 bytes, which gives 10 MB and
	 * passes the > 5 check.
	 */
	private static int getAvailableMegabytes(String dir){
		StatFs st = new StatFs(dir);
		long blocksize = 0;
		long avaliableBlockCount = 0;
		// The long getters exist from API 18; older releases use the int versions, widened to long
		// before multiplying.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blocksize = st.getBlockSizeLong();
			avaliableBlockCount = st.getAvailableBlocksLong();
		}else{
			blocksize = st.getBlockSize();
			avaliableBlockCount = st.getAvailableBlocks();
		}
		long ava = blocksize * avaliableBlockCount;
		return (int)(ava/1024/1024);
	}
}
