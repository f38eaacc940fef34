/*
 * Receives a loaded thumbnail for one filter row and places it in that row's image view.
 */
package org.cynefen.slideshow.filter.gallery;

import android.graphics.Bitmap;

import com.solmelin.lib.resource.BitmapCallback;

final class ThumbnailCallback implements BitmapCallback
{
	final FilterAdapter adapter;
	final FilterViewHolder holder;
	
	ThumbnailCallback(FilterAdapter adapter, FilterViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(Bitmap bm) {
		 // A null or recycled bitmap is ignored, and the image stays empty.
		 if (bm != null && !bm.isRecycled())
		 {   
			holder.image.setImageBitmap(bm);
		 }
	}
}
