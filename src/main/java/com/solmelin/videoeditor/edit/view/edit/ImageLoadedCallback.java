package com.solmelin.videoeditor.edit.view.edit;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

final class ImageLoadedCallback implements BitmapCallback {

	final BaseEditView view;

	ImageLoadedCallback(BaseEditView view) {
		this.view = view;
	}

	@Override
	public final void onBitmapLoaded(
		Bitmap bmp, InputRes res) {
		// Only a live bitmap is shown. The loading flag is cleared either way, even for a null or
		// recycled result.
		if(bmp != null && !bmp.isRecycled()) {
			view.showImage();
		}
		if(view.controller != null) {
			view.controller.setAnimationEnabled(false);
		}
	}

}
