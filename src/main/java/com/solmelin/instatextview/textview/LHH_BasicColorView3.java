package com.solmelin.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHH_TextFixedView3;
import com.solmelin.lib.widget.colorgallery.LHHColorGalleryView;

/**
 * The text colour panel: a colour picked in its gallery becomes the text's colour.
 */
public class LHH_BasicColorView3 extends FrameLayout {

    ColorChangeListener listener;
    private LHHColorGalleryView colorGallery;

    public LHH_BasicColorView3(Context context) {
        super(context);
        initView();
    }

    public LHH_BasicColorView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_basic_view3, this, true);
        colorGallery = (LHHColorGalleryView) findViewById(R.id.text_color_gallery);
    }

    /**
     * Set before the panel is first laid out: the gallery's first report only arms the picker.
     */
    public final void setTextView(LHH_TextFixedView3 textView) {
        colorGallery.setColorListener(new TextColorPickListener3(this, textView));
    }

    public final void setListener(ColorChangeListener listener) {
        this.listener = listener;
    }
}
