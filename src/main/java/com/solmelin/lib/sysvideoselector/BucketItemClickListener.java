/*
 * Opens a bucket, a row of the activity's list, as a grid of its videos. The row's list of videos
 * comes from the activity's adapter. On the first tap the code creates the activity's grid
 * fragment and adds it. Later taps reuse that fragment: they pause its views, give it the new list
 * and show it again. Each tap then sets the title to the bucket's name and hides the bucket list.
 */
package com.solmelin.lib.sysvideoselector;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class BucketItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final LHHMultiVideoSelectorActivity activity;

    BucketItemClickListener(LHHMultiVideoSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
        // The adapter's item at a row is a whole list of videos, not one video, so it is cast to a
        // raw List.
        List videoItems = (List) this.activity.adapter.getItem(pos);

        if(this.activity.fragment == null) {
            this.activity.fragment = new VideoGridFragment();

            this.activity.fragment.setContext(this.activity);
            this.activity.fragment.setVideoSelectListener(this.activity);
            this.activity.fragment.setVideoList(videoItems);

            // commitAllowingStateLoss still commits after the activity has saved its state, where
            // commit() would throw IllegalStateException.
            this.activity.getSupportFragmentManager().beginTransaction().add(R.id.video_sel_container, this.activity.fragment).commitAllowingStateLoss();
        } else {
            // Pausing before the list is swapped recycles the cells bound to the bucket that was
            // shown before.
            this.activity.fragment.pauseViews();
            this.activity.fragment.setContext(this.activity);
            this.activity.fragment.setVideoList(videoItems);

            FragmentTransaction fragTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            fragTransaction.show(this.activity.fragment);
            fragTransaction.commit();
        }

        String bucketName = this.activity.adapter.getBucketName(pos);
        this.activity.titleView.setText(bucketName);
        // NavigationBackClickListener reads this visibility to decide between closing the activity
        // and going back to the list.
        this.activity.listView.setVisibility(View.INVISIBLE);
    }

}
