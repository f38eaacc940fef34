/*
 * Clears the edit activity's busy flag, which ends any FilterRenderTask loop on it. It then
 * toggles effect 0 after a 200 ms delay.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class EffectMode0ClickListener implements View.OnClickListener {
    final EditActivity activity;

    EffectMode0ClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.busy = false;
        activity.handler.postDelayed(new EffectMode0Task(this), 200L);
    }
}
