/*
 * Click listener that closes the activity it was built with by calling finish on it, each time the
 * view it is attached to is clicked.
 */
package org.cynefen.mediautils.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
    final com.lanlario.solmelin.activity.VideoSelectorActivity2 activity;

    FinishClickListener(com.lanlario.solmelin.activity.VideoSelectorActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
