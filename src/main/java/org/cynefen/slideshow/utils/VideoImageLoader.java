/*
 * Decodes a slideshow's images into ready-to-use bitmaps, starting the work on a new thread for
 * each load() call. decodeImage either reads an existing icon file as is, or decodes the media
 * scaled to targetSize. It then rotates that bitmap by the stored degree and draws it under its
 * border. When blur is enabled and the result is not square, it centers the bitmap on a targetSize
 * square filled with a blurred crop or a plain color. Each intermediate bitmap is recycled once it
 * is replaced.
 */
package org.cynefen.slideshow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;

import java.io.File;
import java.util.List;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.filter.blur.impl.BitmapBlur;
import org.cynefen.slideshow.border.BorderRenderer;
import org.cynefen.slideshow.border.WBBorderRes;

public final class VideoImageLoader {
	Context context;
	BitmapListListener listener;

	List<VideoImageRes> images;
	boolean ready = false;
	private int targetSize;
	private boolean cacheEnabled = false;
	final Handler handler = new Handler();

	private VideoImageLoader(Context context, List<VideoImageRes> images,
			int targetSize, Boolean cacheEnabled) {
		this.context = context;
		this.images = images;
		this.targetSize = targetSize;
		this.ready = true;
		// cacheEnabled is unboxed here, so it must not be null.
		this.cacheEnabled = cacheEnabled;
	}

	public static void load(Context context, List<VideoImageRes> images,
			int targetSize, BitmapListListener listener, Boolean cacheEnabled) {
		VideoImageLoader loader = new VideoImageLoader(context, images,
				targetSize, cacheEnabled);
		loader.listener = listener;

		BitmapCache cache = null;
		if (loader.cacheEnabled) {
			// A null cache makes the task skip all memory cache lookups and writes.
			cache = BitmapCache.getInstance();
		}

		new Thread(new VideoImageLoadTask(loader, cache)).start();
	}

	public final Bitmap decodeImage(VideoImageRes image) {
		Bitmap bitmap = null;
		if (image == null) return null;
		// An existing icon file is decoded as is, with no rotation, border or square padding
		// applied.
		if (image.iconPath != null && new File(image.iconPath).exists()) {
			try {
				bitmap = BitmapFactory.decodeFile(image.iconPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			String path = image.getMediaPath();
			// getMediaType() is used as the rotation in degrees; 0 means no rotation.
			int degree = image.getMediaType();
			if( path == null) return null;
				bitmap = BitmapLoader.decodeScaled(path, targetSize);
			if (bitmap == null) return null;

			if (degree != 0) {
				Matrix matrix = new Matrix();
				int w = bitmap.getWidth();
				int h = bitmap.getHeight();
				matrix.setRotate(degree);
				Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h,
						matrix, true);
				// createBitmap can return the source itself; recycling it in that case would
				// destroy the result.
				if (bitmap != rotatedBitmap) {
					if (bitmap != null && !bitmap.isRecycled())
						bitmap.recycle();
					bitmap = rotatedBitmap;
				}
			}
			
			if (image.border != null) {
				Canvas canvas = null;
				Bitmap borderBitmap = null;
				// An image border supplies a ready bitmap; other border types are drawn at the
				// photo's size.
				if (image.border.getBorderType()!=null && image.border.getBorderType() == WBBorderRes.BorderType.IMAGE) {
					borderBitmap = image.border.getBorderBitmap();
				} else {
					borderBitmap = BorderRenderer.render(this.context, bitmap.getWidth(), bitmap.getHeight(), image.border);
				}
				Matrix matrix = new Matrix();
				// Scales the border to the photo's size. For example, a 400x400 border on an
				// 800x600 photo gets factors 2.0 and 1.5.
				matrix.postScale(((float)bitmap.getWidth())/borderBitmap.getWidth(), 
						((float)bitmap.getHeight())/borderBitmap.getHeight());
				Bitmap withborderbitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				canvas = new Canvas(withborderbitmap);
				canvas.drawBitmap(borderBitmap, matrix, null);
				if (borderBitmap != null && !borderBitmap.isRecycled())
					borderBitmap.recycle();
				
				Rect destRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		        Paint paint = new Paint();
		        paint.setAntiAlias(true);
		        // DST_ATOP keeps the photo's alpha while the already drawn border stays on top
		        // where it is opaque. The photo shows only through the border's transparent areas.
		        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
		        canvas.drawBitmap(bitmap, null, destRect, paint);
		        bitmap.recycle();
		        bitmap = withborderbitmap;
			}
			
					
			// Non-square images are centered on a square background (blurred or plain color)
			if ( image.blurEnabled && bitmap != null
					&& !bitmap.isRecycled()
					&& (bitmap.getHeight() != bitmap.getWidth())) {
				Bitmap squareBitmap = Bitmap.createBitmap(targetSize, targetSize,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(squareBitmap);
				if (image.blurDefault) {
					// The blur source is at most 200 pixels square, then stretched to targetSize.
					// For example, targetSize 150 gives 150, and 1080 gives 200.
					int blur_size = 200;
					if (squareBitmap.getWidth() < blur_size) {
						blur_size = squareBitmap.getWidth();
					}
					if (squareBitmap.getHeight() < blur_size) {
						blur_size = squareBitmap.getHeight();
					}
					Bitmap blurSource = Bitmap.createBitmap(blur_size,
							blur_size, Bitmap.Config.ARGB_8888);
					Canvas blurCanvas = new Canvas(blurSource);
					// Takes a center square crop: a 600x800 portrait gives the rect
					// (0,100,600,700), and a landscape image uses the horizontal crop below.
					Rect srcRect = new Rect(0,
							(bitmap.getHeight() - bitmap.getWidth()) / 2,
							bitmap.getWidth(), bitmap.getHeight() - (bitmap.getHeight() - bitmap.getWidth())/2);
					if (bitmap.getWidth() > bitmap.getHeight()) {
						srcRect.set((bitmap.getWidth() - bitmap.getHeight()) / 2,
								0, bitmap.getWidth() - (bitmap.getWidth() - bitmap.getHeight()) /2,
								bitmap.getHeight());
					}
					blurCanvas.drawBitmap(bitmap, srcRect, new Rect(0, 0,
							blur_size, blur_size), null);
					long blurbefore = System.currentTimeMillis();
					Bitmap tempBitmap = BitmapBlur.blur(blurSource);
					long blurend = System.currentTimeMillis();
					if (tempBitmap != null && !tempBitmap.isRecycled()) {
						canvas.drawBitmap(tempBitmap, new Rect(0, 0, blur_size,
								blur_size), 
								new Rect(0, 0, targetSize, targetSize), null);
						tempBitmap.recycle();
						tempBitmap = null;
					}

				} else {
					canvas.drawColor(image.backgroundColor);

				}
				// Integer division rounds the offset down, so height 810 in a 1080 square gets a
				// top of 135. A bitmap larger than targetSize is clipped on both sides.
				canvas.drawBitmap(bitmap, (targetSize - bitmap.getWidth())/2, (targetSize - bitmap.getHeight())/2, null);
				if (bitmap != null && !bitmap.isRecycled())
					bitmap.recycle();

				bitmap = squareBitmap;
			}
		}
		
		return bitmap;
	}
}
