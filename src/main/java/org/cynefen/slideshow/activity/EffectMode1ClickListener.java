/*
 * Clears the edit activity's busy flag, which ends any FilterRenderTask loop on it. It then
 * toggles effect 1 after a 200 ms delay.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class EffectMode1ClickListener implements View.OnClickListener {
    final EditActivity activity;

    EffectMode1ClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.busy = false;
        activity.handler.postDelayed(new EffectMode1Task(this), 200L);
    }
}
