package com.solmelin.mutiplevideoselector.pick;

import android.content.Context;
import android.util.AttributeSet;

import org.zenritec.photoselectorforvideo.pick.TopBar;

/**
 * The multi video selector's top bar: a back button and the title (the open folder's name).
 */
public class MV_TopBar extends TopBar {

    public MV_TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTopBarListener(TopBarListener listener) {
        setBackListener(listener);
    }

    /**
     * Sets the title at the start of the bar.
     */
    public final void init() {
        alignTitleStartCenter();
    }
}
