/*
 * Holds the child views of one special effect row so the adapter can rebind a reused row without
 * looking them up again, and frees the row's bitmap through recycleImage.
 */
package org.cynefen.slideshow.filter.effect;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cynefen.slideshow.view.MyImageView;

final class SpecialEffectViewHolder
{
	public MyImageView image;
	public View container;
	public TextView nameText;
	public TextView viewButton;
	public ViewGroup adChoicesLayout;
	public View adImage;
	public View buttonBackground;
	
	public final void recycleImage() {
		MyImageView iv = image;
		if (iv != null) {
			Drawable image = iv.getDrawable();
			// The image is cleared before its bitmap is recycled, so the view never draws a
			// recycled bitmap.
			iv.setImageBitmap(null);

			if (image != null) {
				// Assumes the drawable is a BitmapDrawable; any other kind throws
				// ClassCastException.
				BitmapDrawable bd = (BitmapDrawable) image;
				bd.setCallback(null);

				Bitmap bm = bd.getBitmap();

				if (bm != null && !bm.isRecycled()) {
					bm.recycle();
				}
			}
		}
	}
}
