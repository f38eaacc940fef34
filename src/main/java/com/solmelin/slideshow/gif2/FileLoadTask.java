/*
 * Runs on ImageLoader's pool for a URL whose file is already cached. It decodes the file at half
 * size with the same options as DownloadTask and posts the result through mainHandler. There is no
 * failure path: an undecodable file reaches onSuccess as null.
 */
package com.solmelin.slideshow.gif2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class FileLoadTask implements Runnable {

	final ImageLoader loader;
	final String path;
	final ImageLoadCallback callback;

	FileLoadTask(ImageLoader loader, String path, ImageLoadCallback cb) {
		this.loader = loader;
		this.path = path;
		this.callback = cb;
	}

	@Override
	public final void run() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = 2;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		Bitmap bm = BitmapFactory.decodeFile(path, opts);
		loader.mainHandler.post(new FileResultPoster(this, bm));
	}
}
