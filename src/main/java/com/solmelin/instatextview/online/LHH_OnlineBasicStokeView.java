/*
 * Builds the outline panel from its layout and wires its three toggles and its width seek bar to
 * listeners, each given this view. strokeStyle, set through setTextView, is the text the panel
 * edits and stays null until then. clearToggles deselects all three toggles, so a listener can
 * clear them and then select one to keep a single choice.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHH_TextFixedView;

/**
 * The outline panel: one of three outlines, or none, and the outline's width.
 */
public class LHH_OnlineBasicStokeView extends FrameLayout {

    /**
     * The text view the panel changes; it is null until setTextView is called.
     */
    LHH_TextFixedView strokeStyle;
    View firstToggle;
    View secondToggle;
    View thirdToggle;

    public LHH_OnlineBasicStokeView(Context context) {
        super(context);
        initView();
    }

    public LHH_OnlineBasicStokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the layout's views become children of this frame and
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_online_basic_view_stoke, this, true);
        firstToggle = findViewById(R.id.stroke_first);
        firstToggle.setOnClickListener(new BasicStrokeFirstToggleClickListener(this));
        secondToggle = findViewById(R.id.stroke_second);
        secondToggle.setOnClickListener(new BasicStrokeSecondToggleClickListener(this));
        thirdToggle = findViewById(R.id.stroke_third);
        thirdToggle.setOnClickListener(new BasicStrokeThirdToggleClickListener(this));
        ((SeekBar) findViewById(R.id.stroke_width_seek)).setOnSeekBarChangeListener(new BasicStrokeSeekListener(this));
    }

    public final void setTextView(LHH_TextFixedView textView) {
        strokeStyle = textView;
    }

    /**
     * Deselects all three toggles; nothing is reselected here.
     */
    final void clearToggles() {
        firstToggle.setSelected(false);
        secondToggle.setSelected(false);
        thirdToggle.setSelected(false);
    }
}
