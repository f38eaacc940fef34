/*
 * Click handler that closes the given card recommend activity; its top home button uses it.
 */
package com.solmelin.lib.recommend.local;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final LHHCardRecommendActivity activity;

    FinishClickListener(LHHCardRecommendActivity cardActivity) {
        activity = cardActivity;
    }


    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
