package com.solmelin.instatextview.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text field of the later text tool. Being an LHH_TextFixedView too, the label editor's
 * layout serves both label editors.
 */
public class LHH_TextFixedView3 extends LHH_TextFixedView {

    public LHH_TextFixedView3(Context context) {
        super(context);
    }

    public LHH_TextFixedView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
