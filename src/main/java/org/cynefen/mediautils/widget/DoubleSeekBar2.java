/*
 * Seek bar that draws a selected range between two thumbs over a grey track. Each end of the range
 * is a progress value from 0 to 100. DoubleSeekBarListener, registered in the constructor, turns
 * the bar's own progress changes into moves of one thumb or of the whole range, and updates the x
 * positions that onDraw reads. onMeasure sets the track geometry when the size changes. onDraw
 * paints the track, the range, centre ticks, the thumbs and, while dragging, time labels derived
 * from duration.
 */
package org.cynefen.mediautils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import com.solmelin.lib.util.ScreenUtils;
import org.cynefen.musicvideo.slideshowtemp.R;

public class DoubleSeekBar2 extends android.support.v7.widget.AppCompatSeekBar
{
    /**
     * Start of the selection as a value from 0 to 100; the listener moves it.
     */
    int startProgress = 0;

    /**
     * 结束位置进度
     */
    int endProgress = 100;
    /**
     * 控制seekBar左滑块
     */
    private Bitmap startThumb;
    /**
     * 控制seekBar右滑块
     */
    private Bitmap endThumb;
    /**
     * 左滑块的x坐标
     */
    int startX;
    /**
     * 右滑块的x坐标
     */
    int endX;
    /**
     * 滑槽顶部y坐标
     */
    private int top;
    /**
     * 滑槽底部y坐标
     */
    private int bottom;
    /**
     * 滑块边长
     */
    private int thumbSize;

    private Handler handler = new Handler();

    /**
     * formatTime divides this by 1000 to get seconds; zero shows "00:00".
     */
    private int duration = 0;//视频总时长

    private Context context = null;
    private int lastWidth = -1;
    private int lastHeight = -1;
    /**
     * Drawable track length: view width minus left padding counted on both sides.
     */
    int trackWidth;
    /**
     * Left edge of the track in pixels; added to every progress-to-x conversion.
     */
    int offsetX = 0;
    /**
     * When set, the next onDraw rebuilds startX and endX from the progress values.
     */
    private boolean needsPositionUpdate = false;
    private boolean wasTouched = false;
    private int lastTouchIndex = -1;
    private boolean showLabels = false;//时长文字显示
    /**
     * Chooses which thumb a single-thumb drag moves; it keeps its value between events.
     */
    boolean draggingStart = false;
    boolean draggingEnd = false;
    /**
     * Progress value where the last whole-range move ended; each new delta is measured from it.
     */
    int rangeAnchor = 0;
    /**
     * True between touch start and touch stop; time labels are drawn only during this time.
     */
    boolean dragging = false;
    /**
     * Set when a touch lands well inside the range; until the touch stops, progress changes then
     * shift both ends together.
     */
    boolean draggingRange = false;

    public DoubleSeekBar2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(20);

        this.context = context;
        this.startThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ss_cut_left);
        this.endThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ss_cut_right);

        this.setOnSeekBarChangeListener(new DoubleSeekBarListener(this));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // 非精确高度时使用默认高度
        if(heightSpecMode != MeasureSpec.EXACTLY){
            // Falls back to 100 px whenever the parent does not fix the height exactly.
            height = 100;
        }




        // Geometry is rebuilt only for a new, non-zero size.
        if ((this.lastWidth != width || this.lastHeight != height)
                && width > 0 && height > 0) {
            this.offsetX = this.getPaddingLeft();
            this.lastWidth = width;
            // Example: width 600 with padding 20 gives trackWidth 560, startX 20 and endX 580.
            this.trackWidth = width - this.getPaddingLeft() * 2;

            this.thumbSize = ScreenUtils.dpToPx(context, 25);

            this.startX = this.getPaddingLeft();
            this.endX = width - this.getPaddingLeft();

            // Centres the thumb band vertically: height 100 with a 50 px thumb gives top 25 and
            // bottom 75.
            this.top = (height - this.thumbSize) / 2;
            this.bottom = this.top + this.thumbSize;

            // Keeps a preset range across remeasures: startProgress 25 on a 560 px track puts
            // startX at 20 + 140 = 160.
            if (this.startProgress != 0)
                this.startX = this.startX
                        + (int) ((float) this.startProgress / 100f * this.trackWidth);
            if (this.endProgress != 100)
                this.endX = this.getPaddingLeft()
                        + (int) ((float) this.endProgress / 100f * this.trackWidth);
        }
        this.setMeasuredDimension(width, height);

    }



    private Paint strokePaint;

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX;
        // Uses the same conversion as the listener, so both produce the same pixel positions.
        if(needsPositionUpdate)
        {
            needsPositionUpdate = false;
            offsetX = this.getPaddingLeft();
            startX = (int) (((float) trackWidth * ((float) startProgress * 1f)) / 100f) + offsetX;
            endX = (int) (((float) trackWidth * ((float) endProgress * 1f)) / 100f) + offsetX;

        }

        Paint rect = new Paint();
        rect.setColor(0xFF7F7F7F);
        rect.setAntiAlias(true);

        // The corner radius is only 15 when there is no context; otherwise it is 5 dp.
        int RectAngle = 15;
        if(context!=null){
            RectAngle = ScreenUtils.dpToPx(context,5);
        }
        RectF rectBack = new RectF(getPaddingLeft(),this.top,getPaddingLeft()+this.trackWidth,this.bottom);

        canvas.drawRoundRect (rectBack, RectAngle/2, RectAngle/2, rect);


        RectF rectSel = new RectF(this.startX, this.top,this.endX,this.bottom);

        rect.setColor(context.getResources().getColor(R.color.theme_assistant_color));

        canvas.drawRoundRect(rectSel,  RectAngle/2, RectAngle/2, rect);

        // Ticks are spaced at 20 percent of the range, with a minimum of 5.
        int tickStep = (this.endProgress - this.startProgress) * 20 / 100;
        if (tickStep < 5)
            tickStep = 5;
        // Ticks appear only when the range spans more than three steps: 10 to 60 gives step 10 and
        // 50 > 30, so ticks are drawn; a range of 15 gives step 5 and 15 > 15 fails, so none are
        // drawn.
        if (this.endProgress - this.startProgress > tickStep * 3) {
            rect.setColor(Color.WHITE);

            // The middle of the selection in pixels, before adding offsetX.
            float middle = (float) trackWidth * (((float)this.endProgress + (float) this.startProgress)/2f) / 100f;

            centerX = (int)middle + offsetX;

            int scaleDis = RectAngle;
            if(context!=null){
                // tickStep/2 is used as a dp value, but it is never smaller than the corner
                // radius.
                scaleDis = ScreenUtils.dpToPx(context,tickStep/2);
                if(scaleDis<RectAngle ){
                    scaleDis = RectAngle;
                }
            }
            //左刻度
            rect.setStrokeWidth(3f);
            // The side ticks are 3 px shorter at each end than the centre tick.
            canvas.drawLine(centerX - scaleDis, top + RectAngle +  3, centerX - scaleDis, bottom  - RectAngle - 3, rect);

            //当前刻度
            canvas.drawLine(centerX, top + RectAngle, centerX, bottom- RectAngle , rect);

            //右刻度
            canvas.drawLine(centerX + scaleDis, top + RectAngle + 3, centerX + scaleDis, bottom  -RectAngle - 3, rect);

            rect.setStrokeWidth(1f);
        }


        if (this.startThumb != null && !this.startThumb.isRecycled()) {

            // Each thumb is scaled into a box two corner radii wide, centred on its x position and
            // spanning the full band height.
            Rect startThumbRect = new Rect(this.startX-  RectAngle, this.top, this.startX + RectAngle, this.bottom);

            canvas.drawBitmap(this.startThumb, null, startThumbRect, rect);
        } else {
            Log.e("Test", "DoubleSeekBar2 bitmap is null or is recycle");
        }
        if (this.endThumb != null && !this.endThumb.isRecycled()) {
            Rect endThumbRect = new Rect(this.endX-  RectAngle, this.top, this.endX + RectAngle, this.bottom);
            canvas.drawBitmap(this.endThumb, null, endThumbRect, rect);
        } else {
            Log.e("Test", "DoubleSeekBar2 bitmap is null or is recycle");
        }
        // Labels need all three: labels enabled, a known duration, and an active drag.
        if (this.showLabels) {
            if (duration > 0) {
                if (this.dragging) {
                    rect.setColor(Color.WHITE);
                    rect.setTextSize(24);
                    String startLabel = formatTime(this.startProgress);
                    int labelWidth = (int) rect.measureText(startLabel);
                    // Each label is centred over its thumb and sits 20 px above the band.
                    canvas.drawText(startLabel, this.startX - labelWidth / 2,
                            this.top - 20, rect);
                    startLabel = formatTime(this.endProgress);
                    labelWidth = (int) rect.measureText(startLabel);
                    canvas.drawText(startLabel, this.endX - labelWidth / 2,
                            this.top - 20, rect);

                }
            }
        }
    }

    /**
     * Formats a progress value as mm:ss of the video length, padding minutes below 10 and seconds
     * below 10 with a leading zero.
     */
    private String formatTime(int progress) {
        String ret = null;
        if (duration == 0) {
            ret = "00:00";
        } else {
            // Whole seconds are scaled by progress/100: duration 125000 at progress 50 gives 62,
            // which formats as "01:02".
            int sum = (int) ((float)(duration / 1000) * (float)progress * 1f / 100f);
            int minutes = 0;
            if (sum >= 60)
                minutes = sum / 60;
            int seconds = sum - minutes * 60;
            ret = String.format("%d:%d", minutes,
                    seconds);
            if (minutes < 10) {
                if (seconds < 10)
                    ret = String.format("0%d:0%d", minutes,
                            seconds);
                else
                    ret = String.format("0%d:%d", minutes,
                            seconds);
            } else if (seconds < 10)
                ret = String.format("%d:0%d", minutes,
                        seconds);
        }
        return ret;
    }
}
