/*
 * On each click, posts a TogglePlaybackRunnable to the view's handler, so play and pause run from
 * the handler's queue and not inside the click itself.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.view.View;

final class PlayToggleClickListener implements View.OnClickListener {
    final MV_VideoCutView cutView;

    PlayToggleClickListener(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final void onClick(View v) {
        cutView.handler.post(new TogglePlaybackRunnable(this));
    }
}
