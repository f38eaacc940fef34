/*
 * Circular progress view that draws a full background ring and then the progress as an arc. The
 * arc starts at angle 0 (the right side) and sweeps clockwise, either as a stroked ring (style 0)
 * or a filled sector (style 1). Colours, text size, ring width, max, text visibility and style
 * come from XML attributes, with defaults. Style 0 also draws the truncated percentage in the
 * centre when text is enabled and the percentage is above 0.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import org.zenritec.onlinemusiclibrary.R;

public class RoundProgressBar extends View {
	private Paint paint;

	private int roundColor;
	private int roundProgressColor;
	private int textColor;
	private float textSize;
	private float roundWidth;
	private int max;
	private int progress;
	private boolean textIsDisplayable;
	// 0 draws the progress as a ring, 1 as a filled sector
	private int style;
	/**
	 * Created on the first draw and reused for every later draw.
	 */
	private RectF arcBounds;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();


		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);

		roundColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_roundColor,
				0xFFFF0000);
		roundProgressColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_roundProgressColor,
				0xFF00FF00); 
		textColor = mTypedArray
				.getColor(R.styleable.RoundProgressBar_textColor, 0xFF00FF00);
		textSize = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_textSize, 15);														
		roundWidth = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_roundWidth, 5);
		max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
		textIsDisplayable = mTypedArray.getBoolean(
				R.styleable.RoundProgressBar_textIsDisplayable, true);
		style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);

		mTypedArray.recycle();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		
		// The width gives both centre coordinates, so drawing assumes a square view; the radius is
		// inset by half the stroke to keep the ring inside, e.g. width 100 and roundWidth 10 give
		// centre 50 and radius 45.
		int centre = getWidth() / 2; 
		int radius = (int) (centre - roundWidth / 2); 
												
		paint.setColor(roundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		canvas.drawCircle(centre, centre, radius, paint);
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// Truncated to a whole percent, e.g. progress 33 of max 200 gives 16.
		int percent = (int) (((float) progress / (float) max) * 100);
		float textWidth = paint.measureText(percent + "%");

		if (textIsDisplayable && percent != 0 && style == 0) {
			canvas.drawText(percent + "%", centre - textWidth / 2, centre
					+ textSize / 2, paint); 
		}

		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundProgressColor);

		if (null == arcBounds){
			arcBounds = new RectF(centre - radius, centre - radius, centre
					+ radius, centre + radius);
		}

		switch (style) {
		case 0: {
			paint.setStyle(Paint.Style.STROKE);
			// Sweep uses integer math, e.g. progress 1 of max 3 sweeps 120 degrees, and progress
			// equal to max draws the full circle.
			canvas.drawArc(arcBounds, 0, 360 * progress / max,
					false, paint);
			break;
		}
		case 1: {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (progress != 0)
				canvas.drawArc(arcBounds, 0, 360 * progress / max,
						true, paint);
			break;
		}
		}

	}

	
	/**
	 * Negative values throw and values above max are clamped to max; postInvalidate lets callers
	 * outside the UI thread request a redraw.
	 */
	public final void setProgress(int progress) {
		if(progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if(progress > max) {
			progress = max;
		}
		if(progress <= max) {
			this.progress = progress;
			postInvalidate();
		} 
		
	}

}
