/*
 * Once the player is prepared, attaches a SeekCompleteListener so that each finished seek can
 * start the next queued seek. A null player is ignored.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final MV_VideoCutView cutView;

    PreparedListener(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            mp.setOnSeekCompleteListener(new SeekCompleteListener(this));
        }
    }
}
