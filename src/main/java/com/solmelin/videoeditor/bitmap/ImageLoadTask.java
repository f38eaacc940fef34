/*
 * Runs one image load off the UI thread and posts the result, which may be null, to the request's
 * ImageHandler; the request stays in the cache's activeRequests meanwhile. Path requests decode an
 * asset or file. Resource requests either defer to loadResource or paint a small color bitmap.
 * Otherwise they search three stored layers (filtered, fitted, raw icon), rebuild only the missing
 * steps, delete stale layers, and write memory-only layers to disk after delivery.
 */
package com.solmelin.videoeditor.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Message;
import android.text.TextUtils;

import com.solmelin.videoeditor.resouce.InputRes;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

final class ImageLoadTask implements Runnable {
	ImageLoadTask(ImageCache imageCache, ImageRequest imageRequest,
			ImageHandler imageHandler) {
		cache = imageCache;
		request = imageRequest;
		handler = imageHandler;
	}

	private final ImageCache cache;

	private final ImageRequest request;

	private final ImageHandler handler;

	@Override
	public final void run() {
		try {
			InputRes resource = request.getResource();

			if (resource == null) {
				/* 按路径加载（assets 或文件） */
				String temp_out_path = request.getPath();
				Bitmap bitmap;
				// A null or empty path delivers null without decoding.
				if (temp_out_path != null && !TextUtils.isEmpty(temp_out_path)) {
					if (cache.activeRequests != null) {
						cache.activeRequests.add(request);
					}
					try {
						// Assets are opened through the request's context, and try-with-resources
						// closes the stream even if decoding throws.
						if (request.isAssets()) {
							try (InputStream in = request.getContext().getAssets()
									.open(temp_out_path)) {
								bitmap = BitmapFactory.decodeStream(in);
							}
						} else {
							bitmap = BitmapFactory.decodeFile(temp_out_path);
						}
					} catch (Exception e) {
						// A decode error becomes a null bitmap, so the request is still removed
						// and answered.
						e.printStackTrace();
						bitmap = null;
					}
					if (bitmap != null && !bitmap.isRecycled()) {
						cache.put(temp_out_path, bitmap);
					}
				} else {
					bitmap = null;
				}
				if (cache.activeRequests != null) {
					cache.activeRequests.remove(request);
				}
				Message message = handler.obtainMessage();
				message.obj = bitmap;
				handler.sendMessage(message);
			} else {
				// 添加缓存中正在加载的key
				if (cache.activeRequests != null) {
					cache.activeRequests.add(request);
				}
				Bitmap inBitmap = null;
				// Reuse requests hand the whole job to the cache's loadResource and pass the
				// skip-cache flag through.
				if (request.reuse) {
					Bitmap reused = cache.loadResource(resource, request.isSkipCache());
					if (cache.activeRequests != null) {
						cache.activeRequests.remove(request);
					}
					Message msg = handler.obtainMessage();
					msg.obj = reused;
					handler.sendMessage(msg);
				} else {
					// The stored icon path is compared with the one computed now to tell whether
					// stored layers still match the resource.
					String old_icon_path = resource.iconPath;
					String now_icon_path = resource.getDataPath(false, false);

					if (resource.type == 2) { /* COLOR */
						if (old_icon_path != null
								&& !now_icon_path.equals(old_icon_path)
								&& !ImageCache.destroyed
								&& cache.cache != null) {
							cache.cache.remove(old_icon_path);
						}
						/* 背景图大小为缓存尺寸的十分之一 */
						int width = cache.maxWidth / 10;
						int height = cache.maxHeight / 10;
						// With a 1280x720 cache limit the bitmap is 128x72. If one side rounds to
						// zero it becomes 10 and the other is scaled to match: a 2000x8 limit
						// gives 2500x10. If both sides are still zero, the bitmap is 1x1.
						if (height == 0) {
							height = 10;
							width = (cache.maxWidth * 10 / cache.maxHeight);
						}
						if (width == 0) {
							width = 10;
							height = cache.maxHeight * 10 / cache.maxWidth;
						}
						if (width == 0 || height == 0) {
							width = 1;
							height = 1;
						}
						Bitmap bmp = Bitmap.createBitmap(width, height,
								Bitmap.Config.ARGB_4444);
						Canvas canvas = new Canvas(bmp);
						canvas.drawColor(resource.backgroundColor);
						resource.iconPath = now_icon_path;
						cache.put(now_icon_path, bmp);
						if (cache.activeRequests != null) {
							cache.activeRequests.remove(request);
						}
						Message msg = handler.obtainMessage();
						msg.obj = bmp;
						handler.sendMessage(msg);
					} else {
						System.currentTimeMillis();
						String old_cache_path = resource.cachePath;
						String now_cache_path = resource.getDataPath(true, false);
						String old_filter_path = resource.filterPath;
						String now_filter_path = resource.getDataPath(true, true);
						boolean existed = false;
						boolean recycle_saved = false;
						// Memory-only bitmaps whose files are missing, keyed by the path they are
						// written to after delivery.
						Map<String, Bitmap> pathsToSave = new HashMap<>();
						// has_cache means the bitmap is already fitted, and has_filter means
						// effects are applied too; together they decide which steps run again
						// below.
						boolean has_cache = false;
						boolean has_filter = false;
						Bitmap pending_bitmap = null;
						String temp_out_path;
						/*
						 * 查找状态：2/3 滤镜层，4/5 特效层，6/0 原图层，256 已找到
						 */
						int state;

						// A layer is used only when its stored path equals the one computed now.
						// It is read from memory first, then decoded from disk if the file exists;
						// otherwise the search drops to the next layer.
						if (old_filter_path != null
								&& old_filter_path.equals(now_filter_path)) {
							inBitmap = cache.getCached(old_filter_path);
							try {
								existed = new File(old_filter_path).exists();
							} catch (Exception e) {
							}
							if ((inBitmap != null) && (!inBitmap.isRecycled())) {
								has_cache = true;
								has_filter = true;
								// A memory hit whose file is gone is queued for writing only when
								// saveTemp is on.
								if (!existed) {
									if (cache.saveTemp) {
										pathsToSave.put(old_filter_path, inBitmap);
										pending_bitmap = inBitmap;
									}
									resource.filterPath = old_filter_path;
								}
								state = 256;
								temp_out_path = old_filter_path;
							} else {
								inBitmap = null;
								temp_out_path = null;
								// Memory miss: state 2 decodes the file, and state 3 tries the
								// fitted layer.
								state = existed ? 2 : 3;
								pending_bitmap = null;
							}
						} else {
							state = 3;
							temp_out_path = null;
							pending_bitmap = null;
						}
						if (state == 2) {
							inBitmap = BitmapFactory.decodeFile(old_filter_path);
							if ((inBitmap != null) && (!inBitmap.isRecycled())) {
								has_cache = true;
								has_filter = true;
								state = 256;
								temp_out_path = old_filter_path;
							} else {
								temp_out_path = null;
								inBitmap = null;
								state = 3;
							}
						}
						// A fitted bitmap found here still needs its effects, so has_filter is
						// cleared.
						if (state == 3 && now_cache_path.equals(old_cache_path)) {
							inBitmap = cache.getCached(old_cache_path);
							try {
								existed = new File(old_cache_path).exists();
							} catch (Exception e) {
							}
							if ((inBitmap != null) && (!inBitmap.isRecycled())) {
								has_filter = false;
								state = 256;
								if (!existed) {
									if (cache.saveTemp) {
										pathsToSave.put(old_cache_path, inBitmap);
										pending_bitmap = inBitmap;
									}
									resource.cachePath = old_cache_path;
								}
								has_cache = true;
								temp_out_path = old_cache_path;
							} else {
								inBitmap = null;
								temp_out_path = null;
								state = existed ? 4 : 5;
							}
						} else if (state != 256) {
							// Reached when the fitted path changed, so only the icon layer is left
							// to try.
							state = 5;
						}
						if (state == 4) {
							inBitmap = BitmapFactory.decodeFile(old_cache_path);
							if ((inBitmap != null) && (!inBitmap.isRecycled())) {
								has_cache = true;
								has_filter = false;
								state = 256;
								temp_out_path = old_cache_path;
							} else {
								temp_out_path = null;
								inBitmap = null;
								state = 5;
							}
						}
						// Marks which queued bitmap must survive the recycling below.
						Bitmap saving_bitmap = pending_bitmap;
						// A raw icon held only in memory is queued regardless of saveTemp. Because
						// has_cache and has_filter are cleared, it is both fitted and filtered
						// again.
						if (state == 5 && now_icon_path.equals(old_icon_path)) {
							Bitmap cachedIcon = cache.getCached(old_icon_path);
							try {
								existed = new File(old_icon_path).exists();
							} catch (Exception e) {
							}
							if ((cachedIcon != null) && (!cachedIcon.isRecycled())) {
								has_cache = false;
								has_filter = false;
								state = 256;
								if (!existed) {
									pathsToSave.put(old_icon_path, cachedIcon);
									resource.iconPath = old_icon_path;
									saving_bitmap = cachedIcon;
								}
								temp_out_path = old_icon_path;
								inBitmap = cachedIcon;
							} else {
								inBitmap = null;
								state = existed ? 6 : 0;
								temp_out_path = null;
							}
						} else if (state != 256) {
							state = 0;
						}
						if (state == 6) {
							inBitmap = BitmapFactory.decodeFile(old_icon_path);
							if ((inBitmap != null) && (!inBitmap.isRecycled())) {
								has_cache = false;
								has_filter = false;
								state = 256;
								temp_out_path = old_icon_path;
							} else {
								temp_out_path = null;
								state = 0;
								inBitmap = null;
							}
						}
						// Nothing stored matched, so the source is read again. Type 0 takes the
						// video frame at the clip's start time, and type 1 decodes the media
						// scaled to the larger cache side. Other types paint a full-size color
						// bitmap that counts as fitted and filtered, so neither step runs on it.
						if (state == 0) {
							has_cache = false;
							has_filter = false;
							if (resource.type == 0) {
								String res_path = resource.path;
								int start_time = (int) resource.startTime;
								long end_time = resource.endTime;
								inBitmap = ImageCache.getVideoFrame(res_path, start_time);
							} else if (resource.type == 1) {
								int size = cache.maxWidth > cache.maxHeight ? cache.maxWidth
										: cache.maxHeight;
								inBitmap = ImageCache.decodeScaled(
										resource.getMediaPath(),
										resource.getMediaType(), size);
							} else {
								inBitmap = Bitmap.createBitmap(cache.maxWidth,
										cache.maxHeight, Bitmap.Config.ARGB_4444);
								new Canvas(inBitmap).drawColor(resource.backgroundColor);
								has_cache = true;
								has_filter = true;
							}
							temp_out_path = now_icon_path;
						}

						// A filtered layer is kept only when a fitted layer was kept too.
						if (!has_cache) {
							has_filter = false;
						}

						// Each layer that will be rebuilt loses its file, its memory entry and its
						// path on the resource. Nulling old_cache_path also stops its later
						// eviction.
						if (!has_filter) {
							if (old_filter_path != null) {
								ImageCache.deleteFile(old_filter_path);
								if ((!ImageCache.destroyed)
										&& (cache.cache != null)) {
									cache.cache.remove(old_filter_path);
								}
							}
							resource.filterPath = null;
						}
						if (!has_cache) {
							if (old_cache_path != null) {
								ImageCache.deleteFile(old_cache_path);
								if ((!ImageCache.destroyed)
										&& (cache.cache != null)) {
									cache.cache.remove(old_cache_path);
								}
							}
							resource.cachePath = null;
							old_cache_path = null;
						}
						if (state == 0) {
							if (old_icon_path != null) {
								ImageCache.deleteFile(old_icon_path);
								if ((!ImageCache.destroyed)
										&& (cache.cache != null)) {
									cache.cache.remove(old_icon_path);
								}
							}
							resource.iconPath = null;
							old_icon_path = null;
						}
						if ((inBitmap != null) && (!inBitmap.isRecycled())) {
							// A fresh source read replaces the queued saves with the new raw icon
							// under the current icon path.
							if (state == 0) {
								pathsToSave.clear();
								pathsToSave.put(now_icon_path, inBitmap);
								resource.iconPath = now_icon_path;
								saving_bitmap = inBitmap;
							}
							Bitmap effectBitmap;
							// When fitBitmap returns a new bitmap, that bitmap becomes the fitted
							// layer and the old icon is evicted from memory. If saves are queued,
							// the input is recycled unless it is the one waiting to be written,
							// and recycle_saved is set. Otherwise the input is recycled and the
							// fitted bitmap is queued when saveTemp is on.
							if (!has_cache) {
								effectBitmap = ImageCache.fitBitmap(
										request.getContext(), inBitmap, resource,
										cache.maxWidth, cache.maxHeight);
								if ((effectBitmap != null)
										&& (!effectBitmap.isRecycled())
										&& (effectBitmap != inBitmap)) {
									resource.cachePath = now_cache_path;
									if (pathsToSave.size() > 0) {
										if ((inBitmap != null)
												&& (saving_bitmap != inBitmap)
												&& (!inBitmap.isRecycled()))
											inBitmap.recycle();
										recycle_saved = true;
									} else {
										if ((inBitmap != null)
												&& (!inBitmap.isRecycled())) {
											inBitmap.recycle();
										}
										if (cache.saveTemp) {
											pathsToSave.put(now_cache_path,
													effectBitmap);
											saving_bitmap = effectBitmap;
										}
									}
									if (old_icon_path != null) {
										if ((!ImageCache.destroyed)
												&& (cache.cache != null)) {
											cache.cache.remove(old_icon_path);
										}
									}
									temp_out_path = now_cache_path;
								} else {
									resource.cachePath = null;
									effectBitmap = inBitmap;
									recycle_saved = false;
								}
							} else {
								effectBitmap = inBitmap;
								recycle_saved = false;
							}
							// Effects follow the same pattern as fitting: a new bitmap becomes the
							// filtered layer, the fitted input is recycled unless it is waiting to
							// be written, and the old fitted entry is evicted.
							if ((effectBitmap != null)
									&& (!effectBitmap.isRecycled()) && !has_filter) {
								inBitmap = ImageCache.applyEffects(
										request.getContext(), effectBitmap,
										resource);
								if ((inBitmap != null)
										&& (!inBitmap.isRecycled())
										&& (inBitmap != effectBitmap)) {
									resource.filterPath = now_filter_path;
									if (pathsToSave.size() > 0) {
										if ((effectBitmap != null)
												&& (saving_bitmap != effectBitmap)
												&& (!effectBitmap.isRecycled()))
											effectBitmap.recycle();
										recycle_saved = true;
									} else {
										if ((effectBitmap != null)
												&& (!effectBitmap.isRecycled())) {
											effectBitmap.recycle();
										}

										if (cache.saveTemp) {
											pathsToSave.put(now_filter_path,
													inBitmap);
										}
									}
									if ((old_cache_path != null)
											&& ((!ImageCache.destroyed)
													&& (cache.cache != null)))
										cache.cache.remove(old_cache_path);
									temp_out_path = now_filter_path;
								} else {
									resource.filterPath = null;
									inBitmap = effectBitmap;
								}
							} else {
								inBitmap = effectBitmap;
							}
						} else {
							recycle_saved = false;
						}
						// The result is cached under the path of the last layer found or produced,
						// for example the filter path after effects ran.
						cache.put(temp_out_path, inBitmap);

						System.currentTimeMillis();
						// 已缓存模糊图时，用新图重新生成
						String blurKey = resource.getBlurKey();
						Bitmap cachedBlur = cache.getCached(blurKey);
						if ((cachedBlur != null) && (!cachedBlur.isRecycled())) {
							Bitmap blurred = ImageCache.blur(inBitmap,
									cache.radius);
							if ((blurred != inBitmap)
									&& (!blurred.isRecycled())) {
								// If the cache was destroyed meanwhile, the new blur is recycled
								// instead of stored.
								if ((!ImageCache.destroyed)
										&& (cache.cache != null)) {
									cache.cache.remove(blurKey);
									cache.put(blurKey, blurred);
								} else {
									blurred.recycle();
								}
							}
						}
						if (cache.activeRequests != null) {
							cache.activeRequests.remove(request);
						}
						// The result is posted before the disk writes below, so delivery does not
						// wait on them.
						Message msg = handler.obtainMessage();
						msg.obj = inBitmap;
						handler.sendMessage(msg);
						// With skipCache, each queued bitmap is written and recycle_saved is
						// passed along. Without it, queued bitmaps are recycled unwritten when
						// recycle_saved is set, and left as they are otherwise.
						if (pathsToSave.size() > 0) {
							if (request.isSkipCache()) {
								for (String path : pathsToSave.keySet()) {
									ImageCache.saveBitmap(path,
											pathsToSave.get(path),
											recycle_saved);
								}
								pathsToSave.clear();
							} else if (recycle_saved) {
								for (Bitmap queued : pathsToSave.values()) {
									if ((queued != null)
											&& (!queued.isRecycled()))
										queued.recycle();
								}
								pathsToSave.clear();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure still removes the request and delivers null, so the callback is always
			// answered.
			e.printStackTrace();
			if (cache.activeRequests != null)
				cache.activeRequests.remove(request);
			Message message = handler.obtainMessage();
			message.obj = null;
			handler.sendMessage(message);
		}
	}
}
