/*
 * Turns touches into two clamped percentages and draws them. On touch down the nearer thumb is
 * picked. Each down, move and up maps the finger's x to a percentage, moves that thumb without
 * letting it cross the other, redraws, and posts an update task with the start to the handler; the
 * up also posts a release task. onDraw paints the track, the selected band, an optional waveform
 * and both thumbs, and their times once a duration is set.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Range bar of the music cut: a start thumb and an end thumb, both percentages 0..100 of the track.
 * The end is the seek bar's own progress. Each move reports (start, end, false) to the listener and
 * the lift of the finger reports (start, end, true).
 */
public class DoubleSeekBar extends SeekBar {

    /**
     * Start thumb percentage; moveThumb keeps it at or below the end progress, and reset returns
     * it to 0.
     */
    private int startProgress = 0;
    private int duration = 0;
    boolean tracking = false;
    /**
     * True while the start thumb is being dragged, false while the end thumb is.
     */
    boolean dragging = false;
    private int rangeColor = 0xff2196f3;
    private int backgroundColor = 0xffcccccc;
    private Bitmap waveformBitmap;
    private Bitmap thumbBitmap;
    private OnProgressRangeListener listener;
    /**
     * Report tasks go through this handler so they run after the touch event returns; release
     * clears the pending ones.
     */
    private final Handler handler = new Handler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleSeekBar(Context context) {
        super(context);
        init();
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoubleSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Max 100 makes both thumbs percentages; progress 100 starts with the whole track
        // selected.
        setMax(100);
        setProgress(100);
    }

    /**
     * Forwards to the listener when one is set; after release it is null, so reports are dropped.
     */
    static void reportRange(DoubleSeekBar bar, int start, int end, boolean update) {
        if (bar.listener != null) {
            bar.listener.onProgressRangeChanged(start, end, update);
        }
    }

    public final void setOnProgressRangeListener(OnProgressRangeListener listener) {
        this.listener = listener;
    }

    public final void setColors(int rangeColor, int backgroundColor) {
        this.rangeColor = rangeColor;
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public final void setWaveformBitmap(Bitmap bitmap) {
        waveformBitmap = bitmap;
        invalidate();
    }

    public final void setThumbBitmap(Bitmap bitmap) {
        thumbBitmap = bitmap;
        invalidate();
    }

    /**
     * The track's length in ms, for the times drawn under the thumbs.
     */
    public final void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

    public final int getStartProgress() {
        return startProgress;
    }

    /**
     * Selects the whole track again.
     */
    public final void reset() {
        startProgress = 0;
        setProgress(getMax());
        tracking = false;
        dragging = false;
        invalidate();
    }

    public final void release() {
        // Pending tasks are removed so no report arrives after release; the waveform is only
        // dereferenced, not recycled.
        handler.removeCallbacksAndMessages(null);
        listener = null;
        waveformBitmap = null;
    }

    private int progressAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, and every touch maps to 0.
        if (width <= 0) {
            return 0;
        }
        // Maps x in the content area to 0..max: padding 10, width 200, x 110 gives round(100 * 100
        // / 200) = 50; x inside the padding clamps to 0 or max.
        int progress = Math.round((x - getPaddingLeft()) * getMax() / width);
        return Math.max(0, Math.min(getMax(), progress));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int progress = progressAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                // the nearer thumb moves; between equal distances the end thumb does
                dragging = Math.abs(progress - startProgress) < Math.abs(progress - getProgress());
                moveThumb(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(progress);
                // The release task gets the start as it stands after the last move.
                handler.post(new SeekBarReleaseTask(this, startProgress));
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(int progress) {
        if (dragging) {
            // Clamping keeps the thumbs from crossing: with the end at 60, dragging the start to
            // 75 leaves it at 60.
            startProgress = Math.min(progress, getProgress());
        } else {
            setProgress(Math.max(progress, startProgress));
        }
        invalidate();
        handler.post(new SeekBarUpdateTask(this, startProgress));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float startX = left + width * startProgress / (float) getMax();
        float endX = left + width * getProgress() / (float) getMax();
        float top = height / 3f;
        float bottom = height * 2 / 3f;
        paint.setColor(backgroundColor);
        canvas.drawRect(left, top, left + width, bottom, paint);
        paint.setColor(rangeColor);
        canvas.drawRect(startX, top, endX, bottom, paint);
        if (waveformBitmap != null && !waveformBitmap.isRecycled()) {
            // The waveform is stretched over the band, on top of both colored bars.
            canvas.drawBitmap(waveformBitmap, null, new RectF(left, top, left + width, bottom), null);
        }
        drawThumb(canvas, startX, height);
        drawThumb(canvas, endX, height);
        if (duration > 0) {
            paint.setColor(rangeColor);
            paint.setTextSize(height / 4f);
            // Times are cut to whole ms by integer division: duration 180000 at start 25 gives
            // 45000, drawn as 00:45.
            canvas.drawText(formatTime(duration * startProgress / getMax()), startX, height - 2, paint);
            String end = formatTime(duration * getProgress() / getMax());
            // The end time is right-aligned to the end thumb so its text ends at the thumb.
            canvas.drawText(end, endX - paint.measureText(end), height - 2, paint);
        }
    }

    private void drawThumb(Canvas canvas, float x, int height) {
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            int half = thumbBitmap.getWidth() / 2;
            canvas.drawBitmap(thumbBitmap, null, new Rect((int) x - half, 0, (int) x + half, height), null);
        } else {
            paint.setColor(rangeColor);
            canvas.drawRect(x - 3, 0, x + 3, height, paint);
        }
    }

    /**
     * Minutes and seconds with the ms dropped: 125000 gives 02:05.
     */
    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
