/*
 * When a folder row is tapped, this shows that folder's pictures in the single SelectionHolder
 * kept on the activity. It creates the holder and adds it to ps_container the first time, and
 * reuses it afterwards. It then puts the folder name in the title and hides the folder list. The
 * holder's picks go to the activity as its ImageSelectListener.
 */
package com.solmelin.lib.sysphotoselector;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.solmelin.lib.service.LHHImageMediaItem;

import java.util.List;

/**
 * Opens the tapped folder's pictures in the selection grid, over the folder list.
 */
final class MultiItemClickListener implements AdapterView.OnItemClickListener {

    final LHHMultiPhotoSelectorActivity activity;

    MultiItemClickListener(LHHMultiPhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<LHHImageMediaItem> photos = activity.photoAdapter.getItem(position);
        if (activity.selectionHolder == null) {
            activity.selectionHolder = new SelectionHolder();
            activity.selectionHolder.setContext(activity);
            activity.selectionHolder.setImageSelectListener(activity);
            activity.selectionHolder.setPhotoList(photos);
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.ps_container, activity.selectionHolder).commitAllowingStateLoss();
        } else {
            // Clears the previous folder's thumbnails from the visible cells before the list is
            // swapped, so old pictures do not linger while the new ones load.
            activity.selectionHolder.pauseViews();
            activity.selectionHolder.setContext(activity);
            activity.selectionHolder.setPhotoList(photos);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // show makes the reused holder visible again in case it was hidden, and
            // commitAllowingStateLoss lets the commit run even after the activity's state is
            // saved.
            transaction.show(activity.selectionHolder);
            transaction.commitAllowingStateLoss();
        }
        activity.titleView.setText(activity.photoAdapter.getBucketName(position));
        // INVISIBLE keeps the list's layout space while the grid sits over it.
        activity.listView.setVisibility(View.INVISIBLE);
    }
}
