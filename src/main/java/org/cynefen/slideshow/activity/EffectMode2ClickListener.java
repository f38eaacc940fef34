/*
 * Clears the edit activity's busy flag, which ends any FilterRenderTask loop on it. It then
 * toggles effect 2 after a 200 ms delay.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class EffectMode2ClickListener implements View.OnClickListener {
    final EditActivity activity;

    EffectMode2ClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.busy = false;
        activity.handler.postDelayed(new EffectMode2Task(this), 200L);
    }
}
