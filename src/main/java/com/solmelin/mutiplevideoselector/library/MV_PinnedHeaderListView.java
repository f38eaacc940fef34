package com.solmelin.mutiplevideoselector.library;

import android.content.Context;
import android.util.AttributeSet;

import org.zenritec.photoselectorforvideo.library.PinnedHeaderListView;

/**
 * The multi video selector's list of day sections, each header pinned while its section scrolls.
 */
public class MV_PinnedHeaderListView extends PinnedHeaderListView {

    public MV_PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
