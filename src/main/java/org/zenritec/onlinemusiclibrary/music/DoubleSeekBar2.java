package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Range bar of the editors: a start and an end thumb in the units of the bar's max (e.g. ms). A
 * touch near one thumb moves it, a touch well inside the range moves the whole range
 * (RangeSeekBarListener); the listener hears the range as fractions of the max, with true when the
 * touch ends. The index tells the listener which list row the bar belongs to.
 */
public class DoubleSeekBar2 extends SeekBar {

    boolean touchStarted;
    boolean leftSelected;
    boolean movingRange;
    boolean tracking;
    int startProgress;
    int endProgress;
    int totalProgress;
    int rangeTouchProgress;
    int lastProgress;
    int trackWidth;
    int leftThumbX;
    int rightThumbX;
    int leftPadding;
    OnRangeChangedListener rangeListener;
    private int index;
    private Bitmap leftThumb;
    private Bitmap rightThumb;
    private Paint paint;

    public DoubleSeekBar2(Context context) {
        super(context);
        init();
    }

    public DoubleSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoubleSeekBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        totalProgress = getMax();
        endProgress = totalProgress;
        // the two thumbs are drawn here; the seek bar's own thumb only follows the finger
        setThumb(new ColorDrawable(Color.TRANSPARENT));
        setOnSeekBarChangeListener(new RangeSeekBarListener(this));
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        totalProgress = max;
    }

    public final void setMaxValue(int max) {
        setMax(max);
        refresh();
    }

    public final void setRange(int start, int end) {
        startProgress = start;
        endProgress = end;
        refresh();
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final void setThumbBitmaps(Bitmap left, Bitmap right) {
        leftThumb = left;
        rightThumb = right;
        invalidate();
    }

    public final void setOnRangeChangedListener(OnRangeChangedListener listener) {
        rangeListener = listener;
    }

    /**
     * Places the thumbs for the current range and width, and redraws.
     */
    public final void refresh() {
        leftPadding = getPaddingLeft();
        trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (totalProgress > 0) {
            leftThumbX = (int) (trackWidth * (startProgress * 1.0F) / totalProgress) + leftPadding;
            rightThumbX = (int) (trackWidth * (endProgress * 1.0F) / totalProgress) + leftPadding;
        }
        invalidate();
    }

    public final void release() {
        rangeListener = null;
        leftThumb = null;
        rightThumb = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int height = getHeight();
        paint.setColor(0xffcccccc);
        canvas.drawRect(leftPadding, height * 0.4F, leftPadding + trackWidth, height * 0.6F, paint);
        paint.setColor(0xffff7043);
        canvas.drawRect(leftThumbX, height * 0.3F, rightThumbX, height * 0.7F, paint);
        if (leftThumb != null && !leftThumb.isRecycled()) {
            canvas.drawBitmap(leftThumb, leftThumbX - leftThumb.getWidth(), (height - leftThumb.getHeight()) / 2F, null);
        }
        if (rightThumb != null && !rightThumb.isRecycled()) {
            canvas.drawBitmap(rightThumb, rightThumbX, (height - rightThumb.getHeight()) / 2F, null);
        }
    }
}
