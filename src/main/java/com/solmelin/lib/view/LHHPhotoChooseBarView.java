package com.solmelin.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.sysphotoselector.R;

/**
 * The strip of chosen pictures at the bottom of the multi photo selector; confirmSelection hands
 * them back to the screen that opened the selector (see MediaChooseBarView).
 */
public class LHHPhotoChooseBarView extends MediaChooseBarView<LHHImageMediaItem> {

    public LHHPhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.bm_selector_bar_view, R.id.choose_container,
                R.layout.bm_selector_item_view, R.id.choose_item_icon, R.id.choose_item_delete);
    }

    public final void setChooseBarListener(PhotoChooseBarListener listener) {
        setListener(listener);
    }

    public final void confirmSelection() {
        confirm();
    }

    public final void dispose() {
        release();
    }
}
