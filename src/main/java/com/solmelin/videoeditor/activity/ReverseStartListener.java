/*
 * Click handler for the reverse button that passes the activity to the static onReverseClicked and
 * does nothing else.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class ReverseStartListener implements View.OnClickListener {
    final VideoReverseActivity activity;

    ReverseStartListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoReverseActivity.onReverseClicked(activity);
    }
}
