/*
 * initView inflates the layout and gives each button, the opacity seek bar and the shadow colour
 * gallery a listener that holds this panel, so those listeners reach its package-private fields.
 * textView and editArea stay null until setTextView runs, so a control used before then has no
 * text to change. The edit toggle's selected state is read from the text only in setTextView; it
 * is not updated if the text changes its edit state later.
 */
package com.solmelin.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHH_TextFixedView;
import com.solmelin.lib.widget.colorgallery.LHHColorGalleryView;

/**
 * The shadow panel: the shadow's mode and colour, the text's opacity, the boxed style and
 * whether the text can be typed in.
 */
public class LHH_BasicShadowView extends FrameLayout {

    /**
     * Null until setTextView.
     */
    LHH_TextFixedView textView;
    View firstModeButton;
    View secondModeButton;
    View thirdModeButton;
    View styleToggleButton;
    View editToggleButton;
    /**
     * Always the same object as textView, since setTextView assigns both.
     */
    View editArea;
    boolean colorPickerReady;

    public LHH_BasicShadowView(Context context) {
        super(context);
        initView();
    }

    public LHH_BasicShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors build the same controls, so a panel from XML and one from code are
        // wired alike.
        initView();
    }

    /**
     * Each control is looked up by id, so a layout without one of these ids makes the
     * setOnClickListener call after that lookup throw a NullPointerException.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_basic_view_shadow, this, true);
        firstModeButton = findViewById(R.id.shadow_mode_first);
        firstModeButton.setOnClickListener(new FirstModeClickListener(this));
        secondModeButton = findViewById(R.id.shadow_mode_second);
        secondModeButton.setOnClickListener(new SecondModeClickListener(this));
        thirdModeButton = findViewById(R.id.shadow_mode_third);
        thirdModeButton.setOnClickListener(new ThirdModeClickListener(this));
        styleToggleButton = findViewById(R.id.shadow_style_toggle);
        styleToggleButton.setOnClickListener(new ToggleClickListener(this));
        editToggleButton = findViewById(R.id.shadow_edit_toggle);
        editToggleButton.setOnClickListener(new ToggleEditClickListener(this));
        ((SeekBar) findViewById(R.id.shadow_opacity_seek)).setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        ((LHHColorGalleryView) findViewById(R.id.shadow_color_gallery)).setColorListener(new ShadowColorPickListener(this));
    }

    /**
     * The text the panel works on; it is also the area the edit toggle opens and closes.
     */
    public final void setTextView(LHH_TextFixedView textView) {
        this.textView = textView;
        editArea = textView;
        // The panel opens showing whether typing is currently on for this text.
        editToggleButton.setSelected(textView.isEditEnabled());
    }

    /**
     * Clears only the boxed-style toggle; the three mode buttons and the edit toggle keep their
     * state.
     */
    final void resetStyleButtons() {
        styleToggleButton.setSelected(false);
    }
}
