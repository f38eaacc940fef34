/*
 * Handles the back control of the multi photo selector. When the album list is visible it closes
 * the activity. Otherwise, if the photo grid fragment in selectionHolder is showing, it puts back
 * the album title, hides that fragment and shows the list again.
 */
package com.solmelin.lib.sysphotoselector;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

final class BackNavigationClickListener implements View.OnClickListener {
    final LHHMultiPhotoSelectorActivity activity;

    BackNavigationClickListener(LHHMultiPhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        if (activity.listView.getVisibility() == View.VISIBLE) activity.finish();
        else {
            if (!activity.selectionHolder.isHidden()) {
                activity.titleView.setText(activity.getResources().getString(R.string.lib_album));
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ftr = fm.beginTransaction();

                // The grid's views are paused and its context is reset before the hide is
                // committed; commitAllowingStateLoss lets the hide go through even after the
                // activity's state has been saved.
                activity.selectionHolder.pauseViews();
                activity.selectionHolder.setContext(activity);

                ftr.hide(activity.selectionHolder);
                ftr.commitAllowingStateLoss();
                activity.listView.setVisibility(View.VISIBLE);
            }
        }
    }
}
