/*
 * Click handler for the control bar's music-select area; it forwards the click as onStart to the
 * bar's PlaybackListener and does nothing when none is set.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

final class MusicSelectClickListener implements View.OnClickListener {
    final MusicControlBar controlBar;

    MusicSelectClickListener(MusicControlBar controlBar) {
        this.controlBar = controlBar;
    }

    @Override
    public final void onClick(View view) {
        if (this.controlBar.listener != null) {
            this.controlBar.listener.onStart();
        }

    }
}
