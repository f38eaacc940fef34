package org.cynefen.slideshow.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * A progress bar in a panel that keeps taps to itself: moving the bar reports the progress, 0 to
 * 1, to the callback, and its Done button finishes it.
 */
public class TimeSeekBar3 extends FrameLayout {

    ProgressCallback callback;
    private SeekBar seekBar;

    public TimeSeekBar3(Context context) {
        super(context);
        initView();
    }

    public TimeSeekBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_time_seek_bar_container, this, true);
        findViewById(R.id.time_bar_container).setOnClickListener(new SeekBarNoopClickListener(this));
        findViewById(R.id.time_done).setOnClickListener(new SeekBarClickListener(this));
        seekBar = (SeekBar) findViewById(R.id.time_seek);
        seekBar.setOnSeekBarChangeListener(new TimeSeekBar3Listener(this));
    }

    public final void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    final void onProgressMoved() {
        if (callback != null) {
            callback.onProgress((float) seekBar.getProgress() / seekBar.getMax());
        }
    }
}
