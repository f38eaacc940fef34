/*
 * Keeps a VideoCutBar's time labels and stored range in step with its double-thumb seek bar, and
 * passes each change on to the editor listener. The seek bar reports start and end as fractions of
 * the duration, which are scaled to milliseconds and written back to leftMs and rightMs.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.zenritec.onlinemusiclibrary.music.OnRangeChangedListener;

final class CutBarSeekListener implements OnRangeChangedListener {
    final VideoCutBar cutBar;

    CutBarSeekListener(VideoCutBar cutBar) {
        this.cutBar = cutBar;
    }

    @Override
    public final void onRangeChanged(final DoubleSeekBar2 seekbarReverse, final float start, final float end, final boolean finished) {
        // The previous edges are kept so the branch below can tell whether the left thumb moved.
        final int lMs = cutBar.leftMs;
        final int rMs = cutBar.rightMs;
        // For example, a 10000 ms clip with start 0.25 gives leftMs 2500.
        cutBar.leftMs = (int) (cutBar.duration * start);
        cutBar.leftTimer.setVisibility(View.VISIBLE);
        cutBar.leftTimer.setText(cutBar.formatTime((int) (cutBar.duration * start), false));
        cutBar.rightMs = (int) (cutBar.duration * end);
        cutBar.rightTimer.setVisibility(View.VISIBLE);
        cutBar.rightTimer.setText(cutBar.formatTime((int) (cutBar.duration * end), false));
        cutBar.centerTimer.setText(cutBar.formatTime((int) ((end - start) * cutBar.duration), true));
        if (cutBar.listener != null) {
            // Only the right thumb moved: report the right edge as the current position
            if (!finished && lMs == cutBar.leftMs && (lMs != cutBar.leftMs || rMs != cutBar.rightMs || !cutBar.reversed)) {
                // The reversed flag records which edge was last reported, and the next call's test
                // reads it.
                cutBar.reversed = false;
                cutBar.listener.onRangeChange((int) (cutBar.duration * end), (int) (cutBar.duration * start), (int) (cutBar.duration * end));
            }
            else {
                // This branch also takes every finished drag, which reports the left edge as the
                // current position.
                cutBar.reversed = true;
                cutBar.listener.onRangeChange((int)(cutBar.duration * start), (int)(cutBar.duration * start), (int)(cutBar.duration * end));
            }
        }
        // The edge labels show only while a drag is in progress; the center span label stays
        // visible.
        if (finished) {
            cutBar.leftTimer.setVisibility(View.INVISIBLE);
            cutBar.rightTimer.setVisibility(View.INVISIBLE);
        }
    }
}
