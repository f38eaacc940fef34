/*
 * Click handler for the effect screen's back control. It finishes FxEffectActivity.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

final class FxEffectBackListener implements View.OnClickListener {
    final FxEffectActivity activity;

    FxEffectBackListener(FxEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
