/*
 * Passes position to advanceFrames on the view's stickerView, which must be a
 * GifStickerCanvasView, or the cast throws ClassCastException.
 */
package org.cynefen.videoeffect.widget;

import com.solmelin.slideshow.sticker.GifStickerCanvasView;

final class ShowStickerRunnable implements Runnable{
  final VideoShowView2 videoView;
  final int position;
  ShowStickerRunnable(VideoShowView2 videoView, int position) {
	super();
	this.videoView = videoView;
	this.position = position;
}
@Override
public final void run()
  {
    ((GifStickerCanvasView)videoView.stickerView).advanceFrames(position);
  }
}
