/*
 * Click handler that passes confirmation to the activity's chooseBar by calling confirm(); it
 * holds no state of its own.
 */
package com.solmelin.lib.sysvideoselector;

import android.view.View;

final class MultiOkClickListener implements android.view.View.OnClickListener {

    final LHHMultiVideoSelectorActivity activity;

    MultiOkClickListener(LHHMultiVideoSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.chooseBar.confirm();
    }

}
