/*
 * A bar for trimming a clip. It inflates its layout, sets up a double-thumb seek bar over the full
 * duration with the initial range, and wires click handlers for five speed tabs plus cancel,
 * confirm and start buttons. CutBarSeekListener updates leftMs, rightMs and the three time labels
 * as the thumbs move, and reports ranges to the EditorListener set through setListener. formatTime
 * builds each label's text. release recycles both thumb bitmaps, so it belongs at the end of the
 * bar's use.
 */
package org.cynefen.videoeffect.activity;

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

public final class VideoCutBar extends RelativeLayout {
    private Context context;
    /**
     * The clip length in milliseconds; it is both the seek bar's maximum and the factor that
     * scales its fractions.
     */
    int duration;
    /**
     * This listener receives range changes; while it is null, thumb moves only update the labels.
     */
    EditorListener listener;
    DoubleSeekBar2 seekBar;
    ImageView originalImage = null;
    ImageView fitImage = null;
    ImageView fullImage = null;
    ImageView shadowImage = null;
    ImageView shadowHorizontalImage = null;
    /**
     * This handler is bound to the thread that builds the view, and selectSpeedTab posts through
     * it.
     */
    Handler handler = new Handler();
    /**
     * startMs and endMs hold the range given at construction; leftMs and rightMs start there and
     * then follow the thumbs.
     */
    private int startMs;
    private int endMs;
    int leftMs;
    int rightMs;
    TextView leftTimer;
    TextView rightTimer;
    TextView centerTimer;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    /**
     * CutBarSeekListener sets this to record which edge it last reported.
     */
    boolean reversed = false;

    /**
     * start and end give the initial range and total gives the clip length, all in milliseconds.
     */
    public VideoCutBar(Context context, int start, int end, int total) {
        super(context);
        this.context = context;
        startMs = start;
        endMs = end;
        duration = total;
        leftMs = startMs;
        rightMs = endMs;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_video_cut_bar2_reverse, this, true);
        seekBar = (DoubleSeekBar2) findViewById(R.id.seekbar);
        seekBar.setMaxValue(duration);
        // The thumbs start at the given range on a scale whose maximum is the full duration.
        seekBar.setRange(startMs, endMs);
        if (leftBitmap == null || leftBitmap.isRecycled()) {
            leftBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.video_cut_left);
        }
        if (rightBitmap == null || rightBitmap.isRecycled()) {
            rightBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.video_cut_right);
        }
        seekBar.setThumbBitmaps(leftBitmap, rightBitmap);
        seekBar.setOnRangeChangedListener(new CutBarSeekListener(this));
        leftTimer = (TextView) findViewById(R.id.leftTimerDesc);
        rightTimer = (TextView) findViewById(R.id.rightTimerDesc);
        centerTimer = (TextView) findViewById(R.id.centerTimerDesc);
        // The center label starts with the initial span; for example, start 1000 and end 6500 give
        // 5500 ms, shown with the label prefix as 00:05.5.
        centerTimer.setText(formatTime(endMs - startMs, true));
        originalImage = (ImageView) findViewById(R.id.img_original);
        fullImage = (ImageView) findViewById(R.id.img_full);
        fitImage = (ImageView) findViewById(R.id.img_fit);
        shadowImage = (ImageView) findViewById(R.id.img_shadow);
        shadowHorizontalImage = (ImageView) findViewById(R.id.img_shadow_horizontal);
        findViewById(R.id.ly_original).setOnClickListener(new SpeedTab1ClickListener(this));
        findViewById(R.id.ly_full).setOnClickListener(new SpeedTab2ClickListener(this));
        findViewById(R.id.ly_fit).setOnClickListener(new SpeedTab3ClickListener(this));
        findViewById(R.id.ly_shadow).setOnClickListener(new SpeedTab4ClickListener(this));
        findViewById(R.id.ly_shadow_horizontal).setOnClickListener(new SpeedTab5ClickListener(this));
        findViewById(R.id.cut_bar_cancel).setOnClickListener(new ResetClickListener(this));
        findViewById(R.id.cut_bar_confirm).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.tv_start_reverse).setOnClickListener(new DismissClickListener(this));
        // Tab 1 is selected by default through a posted task, which runs on a later pass of the
        // handler's thread.
        selectSpeedTab(1);
    }

    public final void setListener(EditorListener listener) {
        this.listener = listener;
    }

    final void selectSpeedTab(int tab) {
        // Posting instead of selecting directly means the selection runs only after the current
        // message, such as the constructor, has finished.
        handler.post(new SpeedTabSelector(this, tab));
    }

    // Formats milliseconds as mm:ss.t, optionally prefixed with the total label
    final String formatTime(int ms, boolean withLabel) {
        // The label is loaded on every call, even when withLabel is false.
        String totalLabel = context.getResources().getString(R.string.video_total);
        String result;
        // Zero or negative input gives 00:00 with no tenths part, unlike every other result.
        if (ms <= 0) {
            result = withLabel ? totalLabel + "00:00" : "00:00";
        } else {
            // For example, 75340 ms gives 75 s, which is 1 minute and 15 seconds, plus 3 tenths,
            // so the result is 01:15.3.
            int totalSeconds = (int) Math.floor(ms / 1000F);
            int minutes = (int) Math.floor(totalSeconds / 60F);
            int seconds = totalSeconds - minutes * 60;
            // The remainder below a second is cut to whole tenths, so 340 ms gives 3 and this
            // value stays between 0 and 9.
            int tenths = (int) Math.floor((ms - totalSeconds * 1000) * 1.0F / 100F);
            String minutesText;
            // Minutes of 100 or more are printed in full, so the text grows past two digits.
            if (minutes >= 10) {
                minutesText = String.valueOf(minutes);
            } else {
                minutesText = "0" + minutes;
            }
            String secondsText;
            if (seconds >= 10) {
                secondsText = String.valueOf(seconds);
            } else {
                secondsText = "0" + seconds;
            }
            String tenthsText = "." + (tenths >= 10 ? 0 : tenths);
            if (withLabel) {
                result = totalLabel + minutesText + ":" + secondsText + tenthsText;
            } else {
                result = minutesText + ":" + secondsText + tenthsText;
            }
        }
        return result;
    }

    /**
     * Each bitmap is set to null once recycled, so a second call skips it; seekBar.release still
     * runs on every call.
     */
    public final void release() {
        if (seekBar != null) {
            seekBar.release();
        }
        if (leftBitmap != null) {
            if (!leftBitmap.isRecycled()) {
                leftBitmap.recycle();
            }
            leftBitmap = null;
        }
        if (rightBitmap != null) {
            if (!rightBitmap.isRecycled()) {
                rightBitmap.recycle();
            }
            rightBitmap = null;
        }
    }
}
