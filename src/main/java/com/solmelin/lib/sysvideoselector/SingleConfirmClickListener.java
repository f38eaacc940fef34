/*
 * Click handler that starts video capture through startVideoCapture on the single-selector
 * activity.
 */
package com.solmelin.lib.sysvideoselector;

import android.view.View;

final class SingleConfirmClickListener implements android.view.View.OnClickListener {

    final LHHSingleVideoSelectorActivity activity;

    private SingleConfirmClickListener(LHHSingleVideoSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored. Because the other constructor is private, this one is how code
     * outside the class creates the listener.
     */
    SingleConfirmClickListener(LHHSingleVideoSelectorActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onClick(View v) {
        this.activity.startVideoCapture();
    }

}
