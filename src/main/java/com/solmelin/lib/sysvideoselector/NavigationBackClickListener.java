/*
 * Steps back one level in the multi selector. If the bucket list is visible, the activity
 * finishes. Otherwise, if the grid fragment is showing, the code restores the album title, pauses
 * the grid's cells, hides the fragment and shows the list again.
 */
package com.solmelin.lib.sysvideoselector;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

final class NavigationBackClickListener implements android.view.View.OnClickListener {

    final LHHMultiVideoSelectorActivity activity;

    NavigationBackClickListener(LHHMultiVideoSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(this.activity.listView.getVisibility() == View.VISIBLE) {
            this.activity.finish();
        } else {
            // A fragment that is already hidden leaves the screen unchanged, so the list stays
            // invisible.
            if(!this.activity.fragment.isHidden()) {
                this.activity.titleView.setText(activity.getResources().getString(R.string.video_lib_album));
                FragmentTransaction fragTransaction = this.activity.getSupportFragmentManager().beginTransaction();
                // The cells are paused before the hide is committed, so the grid's views are
                // stopped while they go off screen.
                this.activity.fragment.pauseViews();
                this.activity.fragment.setContext(this.activity);
                fragTransaction.hide(this.activity.fragment);
                fragTransaction.commit();
                this.activity.listView.setVisibility(View.VISIBLE);
            }
        }
    }

}
