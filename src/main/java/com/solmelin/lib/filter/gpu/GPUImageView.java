/*
 * Shows one bitmap on a GLSurfaceView through an ImageRenderer with a filter that can be swapped.
 * setImage and setFilter pass straight to the renderer. setFilter first recycles bitmaps held by
 * the filter being replaced, then asks for a redraw. onMeasure can lock the view to a
 * width-to-height ratio.
 */
package com.solmelin.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.solmelin.lib.filter.gpu.render.ImageRenderer;
import com.solmelin.lib.filter.gpu.scale.ScaleType;
import com.solmelin.lib.filter.gpu.father.BitmapFilter;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

public class GPUImageView extends GLSurfaceView {

	public ImageRenderer renderer;
	private GPUImageFilter filter;
	/**
	 * 0 turns off aspect fitting in onMeasure; any other value is width divided by height.
	 */
	private float aspectRatio = 0.0F;

	public GPUImageView(Context context) {
		super(context);
		setup();
	}

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	private void setup() {
		this.renderer = new ImageRenderer(getContext());
		this.renderer.setGLSurfaceView(this, Boolean.valueOf(false));
		this.renderer.setScaleType(ScaleType.CENTER_INSIDE);
	}

	public void setBackgroundColor(int color) {
		this.renderer.setBackgroundColor(color);
	}

	/**
	 * With a nonzero aspectRatio (width over height) one side shrinks to fit: 1000x1000 at 2.0
	 * gives 1000x500, at 0.5 gives 500x1000.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectRatio == 0.0F)
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		else {
			// getSize ignores the spec mode, so an UNSPECIFIED spec with size 0 yields a 0-sized
			// side.
			int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
			int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);
			int width = availableWidth;
			int height = availableHeight;
			if (width / aspectRatio < height)
				height = Math.round(width / aspectRatio);
			else {
				width = Math.round(height * aspectRatio);
			}
			super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		}
	}

	public final void setFilter(final GPUImageFilter newFilter) {

		if (this.filter != null) {
			if (this.filter instanceof FilterChain) {
				// Inside the cast, filter still means the field, because the loop variable's scope
				// is only the loop body. Only direct members of the chain are checked; a nested
				// chain is not a BitmapFilter and is skipped.
				for (GPUImageFilter filter : ((FilterChain) filter)
						.getFilters()) {
					recycleFilterBitmap(filter);
				}
			} else {
				recycleFilterBitmap(this.filter);
			}
		}

		// The old bitmaps are already recycled at this point, so newFilter must not reuse any of
		// them. setFilterNoRecycle is the path that keeps them.
		this.filter = newFilter;
		this.renderer.setFilter(newFilter);
		requestRender();
	}

	public final void setFilterNoRecycle(final GPUImageFilter newFilter) {

		// Leaves the old filter's bitmaps untouched, so whoever holds them stays responsible for
		// recycling them.
		this.filter = newFilter;
		this.renderer.setFilter(newFilter);
		requestRender();
	}
	
	private static void recycleFilterBitmap (GPUImageFilter filter) {
		if (filter instanceof BitmapFilter) {
			Bitmap bitmap = ((BitmapFilter) filter).getBitmap();
			if(bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	public final void setImage(Bitmap bitmap) {
		this.renderer.setImage(bitmap);
	}
}
