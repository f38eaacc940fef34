/*
 * Time editing panel whose TimeSeekBar reports positions through onSeek, which forwards them with
 * the enabled flag to the TimeChangeListener given to setListener. Changes to the switch go to
 * TimeEditCheckListener.
 */
package org.cynefen.slideshow.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Switch;

import org.cynefen.musicvideo.slideshowtemp.R;

public class TimeEditView extends FrameLayout implements SeekListener {
    TimeSeekBar seekBar;
    boolean enabled = false;
    TimeChangeListener listener;

    public final void setListener(TimeChangeListener listener) {
        this.listener = listener;
    }

    public final void setSeekPosition(int sec) {
        if (this.seekBar != null)
            this.seekBar.setTime(sec);
    }

    public TimeEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public TimeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TimeEditView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_time_edit, this, true);
        seekBar = findViewById(R.id.timeSeekBar);
        this.seekBar.setSeekListener(this);

        Switch aSwitch = findViewById(R.id.switch_btn);
        aSwitch.setOnCheckedChangeListener(new TimeEditCheckListener(this));
    }

    @Override
    public final void onSeek(float sec) {
        // Seeks are dropped while no listener is set; enabled is passed as it stands, false until
        // changed.
        if (this.listener != null)
            this.listener.onTimeChanged(this.enabled, sec);
    }
}
