package com.solmelin.mutiplevideoselector.pick;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelin.mutimediaselector.pick.VI_ResSelectedView;

/**
 * The strip of chosen videos of the multi video selector, with their count and confirm.
 */
public class MV_MultiImageListView extends VI_ResSelectedView {

    public MV_MultiImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setMultiImageListener(MultiImageListener listener) {
        setListener(listener);
    }
}
