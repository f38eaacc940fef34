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
		// recycled result. A zoom editor that is not open yet opens on the picture, now cached, as
		// the tap that asked for it would have.
		if(bmp != null && !bmp.isRecycled()) {
			view.showImage();
			if(!view.mImageVisible && view.resManager != null && view.resManager.getThumbnail(view.currentRes) != null) {
				new EditClickListener(view).onClick(null);
			}
		}
		if(view.controller != null) {
			view.controller.setLoading(false);
		}
	}

}
