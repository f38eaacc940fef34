/*
 * Inflates the cut panel layout and holds the state behind a double seek bar that selects a
 * sub-range of a clip. The constructor sets the bar's max and initial range, decodes the thumb
 * bitmaps and installs a CutRangeChangeListener. That listener writes startPos, endPos and
 * changing back into this view and calls the cut listener. formatTime turns millisecond values
 * into minute, second and tenth text for the labels, and release frees the seek bar and thumb
 * bitmaps.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.cynefen.musicvideo.slideshowtemp.R;

public final class CutRangeView extends RelativeLayout {
    private Bitmap leftImage;
    private Bitmap rightImage;
    CutListener cutListener;
    TextView leftTimeText;
    TextView rightTimeText;
    TextView centerTimeText;
    DoubleSeekBar2 seekBar;
    Handler handler;
    ImageView leftImageView;
    ImageView rightImageView;
    ImageView handleImage;
    ImageView shadowImage;
    ImageView frameImage;
    private Context context;
    private int startValue;
    private int endValue;
    /**
     * maxValue is the seek bar's full length; startPos and endPos are the current thumb positions
     * in the same units, and CutRangeChangeListener rewrites them on each change.
     */
    int maxValue;
    int startPos;
    int endPos;
    /**
     * CutRangeChangeListener sets changing when it reports a start-time update and clears it when
     * it reports an end-time update.
     */
    boolean changing;

    public CutRangeView(Context context, int startValue, int endValue, int maxValue) {
        super(context);
        // These defaults are overwritten by the arguments just below, so the bar always starts
        // from the values passed in.
        this.startValue = 0;
        this.endValue = 100;
        this.maxValue = 100;
        this.startPos = 0;
        this.endPos = 100;
        this.leftImageView = null;
        this.rightImageView = null;
        this.handleImage = null;
        this.shadowImage = null;
        this.frameImage = null;
        this.handler = new Handler();
        this.changing = false;
        this.context = context;
        this.startValue = startValue;
        this.endValue = endValue;
        this.maxValue = maxValue;
        this.startPos = startValue;
        this.endPos = endValue;
        this.context = context;
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_video_base_edit_cut, this, true);
        this.seekBar = (DoubleSeekBar2) findViewById(R.id.seekbar);
        this.seekBar.setMax(this.maxValue);
        this.seekBar.setRange(this.startValue, this.endValue);
        // Both bitmap fields are still null during construction, so the thumbs are decoded every
        // time a view is built.
        if (this.leftImage == null || this.leftImage.isRecycled()) {
            this.leftImage = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.video_cut_left);
        }
        if (this.rightImage == null || this.rightImage.isRecycled()) {
            this.rightImage = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.video_cut_right);
        }
        this.seekBar.setThumbBitmaps(this.leftImage, this.rightImage);
        this.seekBar.setOnRangeChangedListener(new CutRangeChangeListener(this));
        this.leftTimeText = (TextView) findViewById(R.id.leftTimerDesc);
        this.rightTimeText = (TextView) findViewById(R.id.rightTimerDesc);
        this.centerTimeText = (TextView) findViewById(R.id.centerTimerDesc);
        // The duration label starts at end minus start, e.g. a range of 2000 to 8000 shows the
        // text for 6000.
        this.centerTimeText.setText(formatTime(this.endValue - this.startValue, true));
    }

    /**
     * Resets the positions to the new start and end as well as the bar's max and range, and skips
     * any view not yet bound.
     */
    public final void setRange(int start, int end, int max) {
        this.startValue = start;
        this.endValue = end;
        this.maxValue = max;
        this.startPos = start;
        this.endPos = end;
        if (this.seekBar != null) {
            this.seekBar.setMax(this.maxValue);
            this.seekBar.setRange(this.startValue, this.endValue);
        }
        if (this.centerTimeText != null) {
            this.centerTimeText.setText(formatTime(this.endValue - this.startValue, true));
        }
    }

    public final void setCutListener(CutListener listener) {
        this.cutListener = listener;
    }

    /**
     * Values at or below zero give 00:00 with no tenths digit. Otherwise, e.g. 75250 gives 75
     * whole seconds, minute 1, second 15 and tenth 2, so 01:15.2, with the video_total string in
     * front when withLabel is true.
     */
    final String formatTime(int time, boolean withLabel) {
        String label = this.context.getResources().getString(R.string.video_total);
        if (time <= 0) {
            return withLabel ? (label + "00:00") : "00:00";
        }
        int total = (int) Math.floor(time / 1000.0F);
        int minute = (int) Math.floor((float) total / 60.0F);
        int second = total - minute * 60;
        int deci = (int) Math.floor(((float) (time - total * 1000)) * 1.0F / 100.0F);
        // Minutes and seconds are padded to two digits, but minutes are not capped, so 6000000
        // gives 100:00.0.
        String minuteText = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        String secondText = second >= 10 ? String.valueOf(second) : "0" + second;
        String deciText = "." + (deci >= 10 ? 0 : deci);
        return withLabel ? (label + minuteText + ":" + secondText + deciText) : (minuteText + ":" + secondText + deciText);
    }

    /**
     * Each thumb bitmap is recycled only if it is not already recycled, and the field is then
     * nulled, so a second call skips the bitmaps.
     */
    public final void release() {
        if (this.seekBar != null) {
            this.seekBar.release();
        }
        if (this.leftImage != null) {
            if (!this.leftImage.isRecycled()) {
                this.leftImage.recycle();
            }
            this.leftImage = null;
        }
        if (this.rightImage != null) {
            if (!this.rightImage.isRecycled()) {
                this.rightImage.recycle();
            }
            this.rightImage = null;
        }
    }
}
