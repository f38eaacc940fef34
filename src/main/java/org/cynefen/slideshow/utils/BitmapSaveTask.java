package org.cynefen.slideshow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.solmelin.sysutillib.R;

import java.io.File;
import java.util.Map;

/**
 * Runs on the loader's handler thread. It checks that external storage is mounted and has space,
 * then, unless a previous batch is still being written, hands the map to the disk cache's single
 * writer thread.
 */
final class BitmapSaveTask implements Runnable {
	final VideoImageLoadTask task;
	final String dirPath;
	final Map bitmaps;
	final Map names;

	BitmapSaveTask(VideoImageLoadTask task, String dirPath, Map bitmaps,
			Map names) {
		this.task = task;
		this.dirPath = dirPath;
		this.bitmaps = bitmaps;
		this.names = names;
	}

	@Override
	public final void run() {
		try {
			Context context = task.loader.context.getApplicationContext();
			String coverPath = dirPath;
			Map bitmaps = this.bitmaps;
			Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
			Map names = this.names;
			// When storage is missing or short of space, the user gets a toast and nothing is
			// written.
			if (context != null) {
				// 检查SD卡是否插入
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					if (context != null)
						Toast.makeText(
								context,
								context.getResources().getString(
										R.string.warning_no_sd),
								Toast.LENGTH_LONG).show();
				}
				// 检查SD卡容量
				else if (com.solmelin.lib.storage.StorageUtils.getAvailableSize() / 1024 < 10L) {
					if (context != null)
						Toast.makeText(
								context,
								context.getResources().getString(
										R.string.warning_no_sdmemory),
								Toast.LENGTH_LONG).show();
				}
				else {
					try {
						File coverFile = new File(coverPath);
						// A failed mkdirs is only logged; writing into the directory then fails in
						// the writer.
						if (!coverFile.exists())
							coverFile.mkdirs();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The shared disk cache holds one batch and is released once that batch is
					// written. While a previous batch is still being written, this one is not
					// written, so the previous batch's map and fields stay as they are.
					if (BitmapDiskCache.getInstance() != null)
						return;
					BitmapDiskCache.init();
					BitmapDiskCache task = BitmapDiskCache.getInstance();
					task.setup(context, bitmaps, format, names);
					task.listener = new ForwardingListener();
					task.submitWrite();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
