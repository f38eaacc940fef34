/*
 * Stop handler on MusicSelectView that releases the view's media player when one exists, then
 * tells the select listener onStopped when one is set.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

final class MusicStopClickListener implements View.OnClickListener {
    final MusicSelectView owner;

    MusicStopClickListener(MusicSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.mediaPlayer != null) {
            this.owner.mediaPlayer.release();
        }

        if (this.owner.selectListener != null) {
            this.owner.selectListener.onStopped();
        }

    }
}
