package com.solmelin.mutimediaselector.cut;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutiplevideoselector.cut.MV_VideoCutView;

/**
 * The video cut view of the picture and video selector: the trimmer of the multi video selector
 * under the names this selector calls.
 */
public class VI_VideoCutView extends MV_VideoCutView {

    public VI_VideoCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setListener(VideoCutListener listener) {
        setCutListener(new CutResultRelay(listener));
    }

    public final void showVideo(LHHVideoMediaItem item) {
        loadVideo(item);
    }

    public final void resume() {
        play();
    }

    public final void destroy() {
        release();
    }
}
