/*
 * Wraps an inflated SeekBar and label. The bar's progress counts tenths of a second, setTime and
 * getTime convert to and from seconds, and showTime keeps the label in step. Only the user's moves
 * reach onTimeMoved, through TimeSeekBarListener, which relabels the time and then calls the seek
 * listener.
 */
package org.cynefen.slideshow.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.cynefen.musicvideo.slideshowtemp.R;

import java.util.Locale;

/**
 * A time picked on a bar in tenths of a second, shown beside it; moving the bar tells the seek
 * listener the time in seconds.
 */
public class TimeSeekBar extends FrameLayout {

    private SeekBar seekBar;
    private TextView timeText;
    private SeekListener seekListener;

    public TimeSeekBar(Context context) {
        super(context);
        initView();
    }

    public TimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_time_seek_bar, this, true);
        seekBar = (SeekBar) findViewById(R.id.time_seek);
        timeText = (TextView) findViewById(R.id.time_text);
        seekBar.setOnSeekBarChangeListener(new TimeSeekBarListener(this));
        showTime();
    }

    public final void setSeekListener(SeekListener listener) {
        seekListener = listener;
    }

    public final void setTime(int sec) {
        // Whole seconds times ten, e.g. 3 s sets progress 30; SeekBar clamps the progress to its
        // max.
        seekBar.setProgress(sec * 10);
        // A setProgress from code is not fromUser, so the label is refreshed here and the seek
        // listener is not told.
        showTime();
    }

    public final float getTime() {
        // e.g. progress 25 gives 2.5f.
        return seekBar.getProgress() / 10f;
    }

    final void onTimeMoved() {
        showTime();
        if (seekListener != null) {
            seekListener.onSeek(getTime());
        }
    }

    private void showTime() {
        // Locale.US keeps the decimal point a dot, e.g. "2.5s".
        timeText.setText(String.format(Locale.US, "%.1fs", getTime()));
    }
}
