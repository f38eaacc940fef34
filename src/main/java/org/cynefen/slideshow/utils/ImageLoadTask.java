/*
 * Worker task that produces one bitmap for an ImageRequest and sends it, or null on failure, as
 * msg.obj to the ResultHandler. Path-only requests decode from assets or a file and are cached
 * under that path. Requests with a VideoImageRes reuse the bitmap cached under the blur cache path
 * or build it through BitmapCache, then apply the filter and cache the filtered copy under the
 * filter path. The request stays in loader.runningTasks while work runs and is removed before each
 * result message.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.cynefen.slideshow.save.VideoConvertConfig;

final class ImageLoadTask implements Runnable {
	final BitmapCache loader;
	final ImageRequest request;
	final ResultHandler handler;

	ImageLoadTask(BitmapCache loader, ImageRequest request,
			ResultHandler handler) {
		this.loader = loader;
		this.request = request;
		this.handler = handler;
	}

	@Override
	public final void run() {
		try {
			Bitmap bmp = null;
			final VideoImageRes imgRes = request.getImage();
			if (imgRes == null) {
			
				// 此分支处理只有路径的请求（assets或文件系统中的图片），
				// 由 request.isFromAsset() 决定读取方式
				
				String path = request.getPath();
				// A null or empty path skips decoding but still sends a null result.
				if (path != null && (!TextUtils.isEmpty(path))) {
					if (loader.runningTasks != null) {
						loader.runningTasks.add(request);
					}
					// Decode errors are only logged, so bmp stays null and null is sent.
					try {
						if (request.isFromAsset()) {
							InputStream stream = request.getContext().getAssets()
									.open(path);
							try {
								bmp = BitmapFactory.decodeStream(stream);
							} finally {
								stream.close();
							}
						} else {
							bmp = BitmapFactory.decodeFile(path);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (bmp != null && !bmp.isRecycled()) {
						loader.cacheBitmap(path, bmp);
					}
				}
				if (loader.runningTasks != null) {
					loader.runningTasks.remove(request);
				}
				Message msg = handler.obtainMessage();
				msg.obj = bmp;
				handler.sendMessage(msg);
			} else {
				// 带有VideoImageRes的请求从这个分支中读取，并进行缓存
				if (loader.runningTasks != null) {
					loader.runningTasks.add(request);
				}

				// 优先使用已存在的缓存文件
				String path = null;
				// A cache path counts only if its file exists; otherwise resolvePath chooses
				// between the cache file and the media path.
				path = request.getCachePath();
				if (path != null && (!new File(path).exists())) {
					path = null;
				}
				if (path == null) {
					// 获取指定资源的真实路径
					path = request.resolvePath();
				}
				// An unresolvable path, like a missing file below, ends the task with a null
				// result.
				if (path == null) {
					if (loader.runningTasks != null) {
						loader.runningTasks.remove(request);
					}
					Message msg = handler.obtainMessage();
					msg.obj = null;
					handler.sendMessage(msg);
					return;
				}
				File file = new File(path);
				if (!file.exists()) {
					if (loader.runningTasks != null) {
						loader.runningTasks.remove(request);
					}
					Message msg = handler.obtainMessage();
					msg.obj = null;// 图片读取失败
					handler.sendMessage(msg);
					return;
				}

				boolean newBlurNow = false;
				// The memory cache is keyed by the blur cache path, not by the resolved file path.
				String blurCachePath = imgRes.buildCachePath();
				bmp = loader.getBitmap(blurCachePath);

				if (bmp == null || bmp.isRecycled()) {
					long b = System.currentTimeMillis();

					// 此条语句耗时较长
					bmp = loader.buildBitmap(request.getContext(), imgRes);
					long d = System.currentTimeMillis();

					// A freshly built bitmap whose source path differs, ignoring case, from the
					// cache path is flagged so the deferred step writes it to disk as PNG at the
					// cache path.
					if (!path.equalsIgnoreCase(blurCachePath)) {
						newBlurNow = true;
					}
				}

				if (loader.runningTasks != null) {
					loader.runningTasks.remove(request);
				}

				// a blurCachePath pic may be put in
				if (blurCachePath != null) {
					loader.cacheBitmap(blurCachePath, bmp);
				}

				// applyFilter may return the same bitmap; only a different object is cached again,
				// under the filter path.
				Bitmap retFilterBmp = BitmapCache.applyFilter(request.getContext(),
						bmp, imgRes);

				// a filter pic may be put in
				if (retFilterBmp != bmp) {
					String mCacheFilter = imgRes.buildFilterPath();
					loader.cacheBitmap(mCacheFilter, retFilterBmp);
				}

				// The result goes out before the deferred work, so the icon and the PNG file may
				// appear after the callback runs.
				Message msg = handler.obtainMessage();
				msg.obj = retFilterBmp;
				handler.sendMessage(msg);

				if (request.isDeferred()) {
					if (!imgRes.isIconLoaded()) {
						// The full bitmap is drawn scaled into a square of
						// VideoConvertConfig.quality pixels per side to become the icon.
						Bitmap iconBmp = Bitmap
								.createBitmap(VideoConvertConfig.quality,
										VideoConvertConfig.quality,
										Bitmap.Config.ARGB_4444);
						Canvas cv = new Canvas(iconBmp);
						Rect src = new Rect(0, 0, bmp.getWidth(),
								bmp.getHeight());
						Rect dst = new Rect(0, 0, VideoConvertConfig.quality,
								VideoConvertConfig.quality);
						cv.drawBitmap(bmp, src, dst, null);
						imgRes.icon = iconBmp;
					}

					if (newBlurNow) {
						// The directory is everything before the last separator and is created
						// with any missing parents.
						int index = blurCachePath.lastIndexOf(File.separator);
						String storePath = blurCachePath.substring(0, index);
						ByteArrayOutputStream baos = null;
						FileOutputStream fos = null;
						File parentFile = null;
						try {
							parentFile = new File(storePath);
							if (!parentFile.exists()) {
								parentFile.mkdirs();
							}

							if (bmp != null && !bmp.isRecycled()) {
								baos = new ByteArrayOutputStream();
								bmp.compress(Bitmap.CompressFormat.PNG, 100,
										baos);
								byte[] buffer = baos.toByteArray();
								int len = buffer.length;
								fos = new FileOutputStream(blurCachePath);
								fos.write(buffer, 0, len);
								fos.close();
								baos.close();
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (fos != null) {
								try {
									fos.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (loader.runningTasks != null) {
				loader.runningTasks.remove(request);
			}
			Message msg = handler.obtainMessage();
			msg.obj = null;
			handler.sendMessage(msg);
		}
	}
}
