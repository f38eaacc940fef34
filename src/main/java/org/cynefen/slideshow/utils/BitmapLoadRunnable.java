/*
 * Loads bitmaps for a list of content URIs on a worker thread and posts the outcome through the
 * owner's mainHandler. For each URI it queries the content resolver for the file path and
 * orientation columns, decodes a scaled bitmap with the owner's maxSize, and rotates it when the
 * orientation is non-zero. URIs that yield no bitmap are skipped, so the result list can be
 * shorter than the URI list. An exception anywhere drops the whole batch and reports onFailure
 * instead.
 */
package org.cynefen.slideshow.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.solmelin.lib.bitmap.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the worker thread started by start.
 */
final class BitmapLoadRunnable implements Runnable {
	final UriBitmapLoader owner;

	BitmapLoadRunnable(UriBitmapLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			List<Bitmap> result = new ArrayList<Bitmap>();
			for (Uri uri : owner.uris) {
				String direction = null;
				Bitmap bmp = null;
				Cursor cursor = owner.context.getContentResolver().query(uri,
						null, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						String imgPath;
						try {
							imgPath = cursor.getString(cursor
									.getColumnIndex(MediaStore.Images.Media.DATA));
							direction = cursor.getString(cursor
									.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
						} finally {
							// The cursor is closed in finally before decoding, so a failed column
							// read still releases it.
							cursor.close();
						}
						if (imgPath != null) {
							bmp = BitmapLoader.decodeScaled(imgPath, owner.maxSize);

							int degree = 0;
							// A null or empty orientation means no rotation; a non-numeric value
							// throws and ends the batch with onFailure.
							if (direction == null || "".equals(direction)) {
								degree = 0;
							} else {
								degree = Integer.parseInt(direction);
							}
							if (degree != 0 && bmp != null) {
								Matrix matrix = new Matrix();
								int w = bmp.getWidth();
								int h = bmp.getHeight();
								matrix.setRotate(degree);
								Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, w,
										h, matrix, true);
								// The source is recycled only if createBitmap returned a different
								// object, so the kept bitmap is never the recycled one.
								if (bmp != rotated && bmp != null
										&& !bmp.isRecycled()) {
									bmp.recycle();
								}
								bmp = rotated;
							}
						}
					} else {
						cursor.close();
					}
				}
				if (bmp != null && !bmp.isRecycled()) {
					result.add(bmp);
				}
			}

			// 后台线程读取Uri下的Bitmap，读取完成之后通过主线程Handler把结果交回UI线程处理
			owner.mainHandler.post(new ResultRunnable(this, result));
		} catch (Exception e) {
			owner.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (owner.listener != null) {
						owner.listener.onFailure();
					}
				}
			});
		}
	}
}
