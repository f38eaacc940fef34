/*
 * Forwards range changes from the DoubleSeekBar2 to the static
 * VideoReverseActivity.onRangeChanged, passing the activity, the new start and end, and whether
 * the user moved the thumbs.
 */
package com.solmelin.videoeditor.activity;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.zenritec.onlinemusiclibrary.music.OnRangeChangedListener;

final class EditorRangeSeekListener implements OnRangeChangedListener {
    final VideoReverseActivity activity;

    EditorRangeSeekListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(DoubleSeekBar2 view, float start, float end, boolean fromUser) {
        VideoReverseActivity.onRangeChanged(activity, start, end, fromUser);
    }
}
