/*
 * Compound view for picking a cut range of a track, built by inflating view_music_cut into itself.
 * It wraps a DoubleSeekBar: waveform, duration and reset calls are passed to the bar. The bar
 * reports its low/high range back here, and this view forwards it to the MusicCutListener set by
 * the owner. A click on the play button container goes to a CutViewClickListener that holds this
 * view. setPlaying only flips the play button's selected state. All three constructors run init,
 * so the bar, listener wiring and play button exist right after construction.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.zenritec.onlinemusiclibrary.R;

public class MusicCutView extends LinearLayout implements OnProgressRangeListener {

    MusicCutListener cutListener;
    DoubleSeekBar seekBar;
    int cutPosition = 0;
    ImageView playButton;
    private Context context;


    public final void setWaveform(Bitmap bitmap) {
        if (seekBar != null) {
            seekBar.setWaveformBitmap(bitmap);
        }
    }

    public final void reset() {
        if (seekBar != null) {
            seekBar.reset();
        }
    }

    public MusicCutView(Context context) {
        super(context);

        this.context = context;

        init(context);

    }

    public MusicCutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init(context);

    }

    public MusicCutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        init(context);
    }


    public final void setDuration(int duration) {
        if (seekBar != null) {
            seekBar.setDuration(duration);
        }
    }

    @Override
    public final void onProgressRangeChanged(int low,int high,boolean update) {

        Log.i("Tag", "onProgressChanged low:" + low + "  high:" + high);

        if(cutListener!=null) {
            cutListener.onCutChanged(low, high, update);
        }
    }

    public final void setCutListener(MusicCutListener listener) {
        cutListener = listener;
    }

    private void init(Context context) {

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true the layout's children are placed inside this LinearLayout, which
        // is why the findViewById calls below find them.
        inflater.inflate(R.layout.view_music_cut, this, true);

        seekBar = (DoubleSeekBar) findViewById(R.id.music_cut_bar);
        // Registers this view as the bar's range callback, so bar moves reach
        // onProgressRangeChanged.
        seekBar.setOnProgressRangeListener(this);
        seekBar.setColors(context.getResources().getColor(R.color.theme_assistant_color), context.getResources().getColor(R.color.color_divider));

        findViewById(R.id.music_cut_play_btn_container).setOnClickListener(new CutViewClickListener(this));

        playButton = (ImageView) findViewById(R.id.music_cut_play_btn);

        // Draws this view in a software layer instead of a hardware one.
        MusicCutView.this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public final void setPlaying(boolean isPlaying) {
        // The selected state marks the button as playing; false restores the idle state.
        if (isPlaying) {
            playButton.setSelected(true);
        } else {
            playButton.setSelected(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each redraw of this layout forces the seek bar visible and asks it to redraw as well.
        if (seekBar != null) {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.invalidate();
        }
    }

}
