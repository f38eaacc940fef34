package com.solmelin.slideshow.sticker;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.solmelin.lib.sticker.res.SingleStickerRes;

import java.io.IOException;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;

public final class GifSticker extends SingleStickerRes {
	private int sourceType; // 0=assets, 1=file
	private String sourcePath;

	private GifDecoder decoder;
	private Bitmap frameBitmap;
	private int currentFrame = 0;
	private int frameOffset = 0;

	public GifSticker(int index) {
		super(index);
	}

	public final void loadFromAssets(AssetManager assets, String assetPath) throws IOException {
		sourceType = 0;

		sourcePath = assetPath;

		initDecoder(new InputSource.AssetSource(assets, assetPath));
	}

	public final void loadFromFile(String filePath) throws IOException {
		sourceType = 1;

		sourcePath = filePath;

		initDecoder(new InputSource.FileSource(filePath));
	}

	/**
	 * Frees any earlier decoder and bitmap, then draws frame 0 at once, so the sticker is never
	 * left without an image.
	 */
	private void initDecoder(InputSource reader) throws IOException {

		if (decoder != null)
			decoder.recycle();
		decoder = null;

		// GifDecoder (android-gif-drawable) decodes in native code, libpl_droidsonroids_gif.so from
		// the library's AAR. On a JVM (Robolectric) there is no such library: the first GifDecoder
		// fails with ExceptionInInitializerError (MissingLibraryException), later ones with
		// NoClassDefFoundError, so GIF stickers only load and animate on Android.
		decoder = new GifDecoder(reader);
		currentFrame = 0;

		if ((frameBitmap != null) && !frameBitmap.isRecycled())
			frameBitmap.recycle();

		// ARGB_4444 halves memory against ARGB_8888 at the cost of colour depth.
		frameBitmap = Bitmap.createBitmap(decoder.getWidth(), decoder.getHeight(), Bitmap.Config.ARGB_4444);
		decoder.seekToFrame(currentFrame, frameBitmap);

		setBitmap(frameBitmap);
	}

	// Picks the frame whose time slot contains the given time within the GIF loop
	public final boolean showFrameAt(int frameIndex) {
		boolean needUpdate = false;

		if (decoder != null) {

			// The value is compared with getDuration, so it is taken as a time in the decoder's
			// units. frameOffset never changes from 0 in this class.
			int frame = frameIndex - frameOffset;

			// Wraps into one loop, e.g. duration 1000 and input 2350 give 350. A zero duration
			// leaves the value unwrapped, and a negative input stays negative and is skipped.
			if (decoder.getDuration() > 0)
				frame = frame % decoder.getDuration();

			if (frame >= 0) {
				int count = 0;
				// Walks cumulative frame durations; an upper bound counts as inside the slot. With
				// three 100-unit frames, 150 picks frame 1 and 100 picks frame 0.
				for (int i = 0; i < decoder.getNumberOfFrames(); i++) {

					if (frame < count)
						continue;

					Integer frameTime = decoder.getFrameDuration(i);

					count += frameTime;

					if (frame <= count) {
						// The frame is already on screen. Later iterations all hit the continue
						// above, so nothing updates and false is returned.
						if (currentFrame == i)
							continue;

						currentFrame = i;

						// Rebuilds the bitmap if it was recycled while the decoder is still live.
						if ((frameBitmap == null) || frameBitmap.isRecycled()) {
							frameBitmap = Bitmap.createBitmap(decoder.getWidth(), decoder.getHeight(), Bitmap.Config.ARGB_4444);
						}

						decoder.seekToFrame(currentFrame, frameBitmap);

						setBitmap(frameBitmap);

						needUpdate = true;

						break;
					}
				}
			}
		}

		return needUpdate;
	}

	@Override
	public final int getWidth() {
		// Falls back to the base size once release has cleared the decoder.
		return (decoder != null) ? decoder.getWidth() : super.getWidth();
	}

	@Override
	public final int getHeight() {
		return (decoder != null) ? decoder.getHeight() : super.getHeight();
	}

	/**
	 * After this, showFrameAt returns false until loadFromAssets or loadFromFile creates a new
	 * decoder.
	 */
	@Override
	public final void release() {
		super.release();

		if (decoder != null)
			decoder.recycle();
		decoder = null;

		if (frameBitmap != null && !frameBitmap.isRecycled()) {
			frameBitmap.recycle();
		}

		frameBitmap = null;
	}

	public final int getSourceType() {
		return sourceType;
	}

	public final String getSourcePath() {
		return sourcePath;
	}
}
