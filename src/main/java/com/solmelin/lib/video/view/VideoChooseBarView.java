package com.solmelin.lib.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelin.lib.sysvideoselector.R;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.view.MediaChooseBarView;

/**
 * The strip of chosen videos at the bottom of the multi video selector; confirm hands them back
 * to the screen that opened the selector (see MediaChooseBarView).
 */
public class VideoChooseBarView extends MediaChooseBarView<LHHVideoMediaItem> {

    public VideoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.bm_video_selector_bar_view, R.id.video_sel_piccontainer,
                R.layout.bm_video_selector_item_view, R.id.video_sel_item_icon, R.id.video_sel_delete_icon);
    }

    public final void setChooseListener(VideoChooseListener listener) {
        setListener(listener);
    }
}
