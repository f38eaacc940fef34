/*
 * Draws a two-thumb range bar for choosing a cut span as percentages of a track. setRange stores
 * the start and end percents and marks positions dirty. onMeasure sizes the track, thumbs and
 * label line, and onDraw turns the percents into pixel positions and paints the track, the
 * selected span, centre grip lines, the thumb bitmaps and optional time labels. Seek bar changes
 * go to a CutSeekBarListener installed in the constructor, and a CutRangeListener is held for
 * range changes.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.solmelin.lib.util.ScreenUtils;

public class MV_VideoCutSeekBar extends SeekBar {
    /**
     * Besides its stroke settings, onMeasure uses this paint at text size 24 for font metrics,
     * matching the label size onDraw draws with.
     */
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int textY = 0;

    /**
     * paddingOffset, leftThumbX, rightThumbX and trackWidth are pixels; startPercent and
     * endPercent run from 0 to 100 along the track.
     */
    int paddingOffset = 0;
    int startPercent = 0;
    int endPercent = 100;
    int leftThumbX;
    int rightThumbX;
    int trackWidth;

    private int bitmapSize;
    private int thumbTop;
    private int thumbBottom;
    private int totalDurationMs = 0;
    private Context context = null;
    /**
     * Starting at -1 makes the first measure compute the layout.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;

    /**
     * Set by setRange so the next onDraw recomputes the thumb X positions from the percents.
     */
    private boolean positionsDirty = false;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;

    CutRangeListener rangeListener;
    private Handler handler = new Handler();

    private boolean dragging = false;
    private int pressedThumb = -1;
    private boolean showTime = false;
    boolean leftTouched = false;
    boolean rightTouched = false;
    int pendingProgress = 0;
    boolean labelVisible = false;
    boolean seekingLeft = false;
    boolean seekingRight = false;
    int touchOffset = 0;

    public MV_VideoCutSeekBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(20f);
        this.context = context;

        // The bar listens to its own changes through a CutSeekBarListener that receives this view.
        MV_VideoCutSeekBar.this.setOnSeekBarChangeListener(new CutSeekBarListener(this));
    }

    /** set thumb image **/
    public final void setThumbBitmaps(Bitmap bitmapLeft, Bitmap bitmapRight) {
        leftBitmap = bitmapLeft;
        rightBitmap = bitmapRight;
    }

    /**
     * set area range param start End
     * @param startPercent The starting percentage of left and right sliders
     * @param endPercent   The ending percentage of left and right sliders
     */
    public final void setRange(int startPercent, int endPercent) {
        this.startPercent = startPercent;
        this.endPercent = endPercent;
        // Thumbs are not moved here; onDraw does it on the next frame, by which time trackWidth
        // has been measured.
        this.positionsDirty = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // Unless the parent gives an exact height, the bar is 100 px tall.
        if (heightMode == View.MeasureSpec.AT_MOST || heightMode != View.MeasureSpec.EXACTLY)
            height = 100;

        // Layout values are recomputed only when the size differs from the last one and both
        // dimensions are positive.
        if (lastWidth != width || lastHeight != height) {
            if (width > 0 && height > 0) {
                paddingOffset = getPaddingLeft();
                lastWidth = width;

                // The left padding is taken off both ends: width 700 with left padding 50 gives a
                // 600 px track from x 50 to 650.
                trackWidth = width - getPaddingLeft() * 2;
                bitmapSize = ScreenUtils.dpToPx(context, 25f);
                leftThumbX = getPaddingLeft();
                rightThumbX = width - getPaddingLeft();

                thumbTop = (height - bitmapSize) / 2;
                thumbBottom = thumbTop + bitmapSize;

                // On that track, startPercent 25 puts the left thumb at 50 + 150 = 200, and
                // endPercent 75 puts the right one at 50 + 450 = 500.
                if (startPercent != 0)
                    leftThumbX += (int) (trackWidth * (startPercent * 1.0f / 100));
                if (endPercent != 100)
                    rightThumbX = getPaddingLeft() + (int) (trackWidth * (endPercent * 1.0f / 100));

                // set time span position
                textY = thumbTop - 20;
                // Labels sit 20 px above the thumbs; if size-24 text would then rise past the view
                // top (fm.top is negative), the baseline moves down just enough and the thumbs
                // shrink from 25 dp to 20 dp, then 16 dp, to keep 6 px clear below it.
                linePaint.setTextSize(24f);
                Paint.FontMetrics fm = linePaint.getFontMetrics();
                if (textY + (int) fm.top < 0) {
                    textY = 0 - (int) fm.top + 5;

                    if (thumbTop - 6 < textY) {
                        bitmapSize = ScreenUtils.dpToPx(context, 20f);
                        thumbTop = (height - bitmapSize) / 2;
                        thumbBottom = thumbTop + bitmapSize;
                    }

                    if (thumbTop - 6 < textY) {
                        bitmapSize = ScreenUtils.dpToPx(context, 16f);
                        thumbTop = (height - bitmapSize) / 2;
                        thumbBottom = thumbTop + bitmapSize;
                    }
                }
            }
        }

        // The width is the spec size whatever its mode.
        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positionsDirty) {
            positionsDirty = false;

            paddingOffset = getPaddingLeft();
            // This is the same percent-to-pixel mapping as onMeasure; if trackWidth is still 0,
            // both thumbs land on the left padding.
            leftThumbX = (int) (trackWidth * (startPercent * 1.0f) / 100) + paddingOffset;
            rightThumbX = (int) (trackWidth * (endPercent * 1.0f) / 100) + paddingOffset;
        }
        Paint paint = new Paint();

        paint.setColor(0xFF7F7F7F);
        paint.setAntiAlias(true);

        // roundRadius falls back to 15 px only without a context; it sets the corner size, the
        // half width of each thumb image and the inset of the grip lines.
        int roundRadius = 15;
        if (context != null)
            roundRadius = ScreenUtils.dpToPx(context, 5f);

        RectF backgroundRect = new RectF(getPaddingLeft(), thumbTop, trackWidth
                + getPaddingLeft(), thumbBottom);
        canvas.drawRoundRect(backgroundRect, roundRadius / 2, roundRadius / 2,
                paint);

        // Draw the range
        RectF range = new RectF(leftThumbX, thumbTop, rightThumbX, thumbBottom);
        paint.setColor(0xFFE7374E);
        canvas.drawRoundRect(range, roundRadius / 2, roundRadius / 2, paint);

        // draw center lines
        // [(@endPercent)-(@startPercent)]*20%
        int centerAreaW = ((endPercent - startPercent) * 20) / 100;
        // The grip area is a fifth of the span in percent points, at least 5: a span of 60 gives
        // 12, and a span of 10 gives 5.
        if (centerAreaW < 5)
            centerAreaW = 5;

        // draw center lines only when the range is wide enough
        if ((endPercent - startPercent) > (centerAreaW * 3)) {
            // Because centerAreaW is a fifth of the span once that exceeds 5, the test passes for
            // any span above 15 points: a span of 16 draws the lines and a span of 15 does not.
            paint.setColor(Color.WHITE);
            float centerAreaPre = (endPercent + startPercent) / 2.0f;
            // Midpoint of the span in pixels: percents 20 and 80 on a 600 px track with offset 50
            // give 50 + 300 = 350.
            int center_x = (int) (trackWidth * centerAreaPre / 100) + paddingOffset;

            int centerAreaHalfW = centerAreaW / 2;
            if (context != null) {
                // The percent width is reused as a dp count and is never narrower than
                // roundRadius.
                centerAreaHalfW = ScreenUtils.dpToPx(context, centerAreaHalfW);
                if (centerAreaHalfW < roundRadius)
                    centerAreaHalfW = roundRadius;
            } else {
                centerAreaHalfW = roundRadius;
            }

            paint.setStrokeWidth(3f);
            int paddingLine = 3;
            // The outer lines are inset by paddingLine at each end, so they are 6 px shorter than
            // the centre line.
            canvas.drawLine(center_x - centerAreaHalfW, thumbTop
                    + roundRadius + paddingLine, center_x
                    - centerAreaHalfW, thumbBottom - roundRadius
                    - paddingLine, paint);
            canvas.drawLine(center_x, thumbTop + roundRadius, center_x,
                    thumbBottom - roundRadius, paint);
            canvas.drawLine(center_x + centerAreaHalfW, thumbTop
                    + roundRadius + paddingLine, center_x
                    + centerAreaHalfW, thumbBottom - roundRadius
                    - paddingLine, paint);
            paint.setStrokeWidth(1f);
        }

        // Draw the thumbs
        if (leftBitmap != null && !leftBitmap.isRecycled()) {
            // Each thumb image is stretched into a box 2 * roundRadius wide, centred on its thumb
            // X and spanning thumbTop to thumbBottom.
            Rect thumbBounds = new Rect(leftThumbX - roundRadius, thumbTop,
                    leftThumbX + roundRadius, thumbBottom);
            canvas.drawBitmap(leftBitmap, null, thumbBounds, paint);
        } else {
            // A missing or recycled bitmap, as after recycleBitmaps, only logs and skips that
            // thumb.
            Log.e("Test", "DoubleSeekBar2 bitmap is null or is recycle");
        }

        if (rightBitmap != null && !rightBitmap.isRecycled()) {
            Rect thumbBounds = new Rect(rightThumbX - roundRadius, thumbTop,
                    rightThumbX + roundRadius, thumbBottom);
            canvas.drawBitmap(rightBitmap, null, thumbBounds, paint);
        } else {
            Log.e("Test", "DoubleSeekBar2 bitmap is null or is recycle");
        }

        // draw the time labels above the thumbs
        if (showTime && totalDurationMs > 0 && labelVisible) {
            // Labels appear only when showTime and labelVisible are set and a positive total
            // duration is known; each is centred horizontally on its thumb.
            paint.setColor(Color.WHITE);
            paint.setTextSize(24f);
            String textRight = formatTime(startPercent);
            int fontWidth = (int) paint.measureText(textRight);
            canvas.drawText(textRight, leftThumbX - fontWidth / 2, textY, paint);

            textRight = formatTime(endPercent);
            fontWidth = (int) paint.measureText(textRight);
            canvas.drawText(textRight, rightThumbX - fontWidth / 2, textY, paint);
        }
    }

    private String formatTime(int progress100) {
        String duration = "00:00";
        if (totalDurationMs == 0)
            return duration;

        // This is a percent of whole seconds, truncated: totalDurationMs 125000 at progress 50
        // gives 62.5, so 62 s, shown as "01:02".
        int totalDuration = (int) ((totalDurationMs / 1000) * progress100 * 1.0f / 100);
        int minutes = 0;

        if (totalDuration >= 60) {
            minutes = totalDuration / 60;
        }

        int seconds = totalDuration - (minutes * 60);

        duration = String.format("%d:%d", minutes, seconds);
        // The branches zero-pad minutes and seconds to two digits; minutes of 100 or more print in
        // full.
        if (minutes < 10 && seconds < 10)
            duration = String.format("0%d:0%d", minutes, seconds);
        else if (minutes < 10)
            duration = String.format("0%d:%d", minutes, seconds);
        else if (seconds < 10)
            duration = String.format("%d:0%d", minutes, seconds);

        return duration;
    }

    public final void setRangeListener(CutRangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    /**
     * This only drops the references; MV_VideoCutView.release recycles the bitmaps after calling
     * it, and onDraw then skips the thumbs.
     */
    public final void recycleBitmaps() {
        this.leftBitmap = null;
        this.rightBitmap = null;
    }
}
