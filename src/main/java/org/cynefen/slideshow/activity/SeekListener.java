/*
 * Lets the seek bar move audio playback only while the user drags the thumb. isPlayerPrepared is
 * true between start and stop of tracking, so progress set from code outside a drag, such as
 * ResetProgressRunnable's reset to zero, does not seek.
 */
package org.cynefen.slideshow.activity;

import android.widget.SeekBar;

final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final ShareActivity activity;

    SeekListener(ShareActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.isPlayerPrepared) {
            activity.seekAudioTo(progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.isPlayerPrepared = true;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.isPlayerPrepared = false;
    }
}
