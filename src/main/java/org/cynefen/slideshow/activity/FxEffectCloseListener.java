/*
 * Click handler for the effect screen's close control. It finishes FxEffectActivity.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class FxEffectCloseListener implements View.OnClickListener {
    final FxEffectActivity activity;

    FxEffectCloseListener(FxEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
