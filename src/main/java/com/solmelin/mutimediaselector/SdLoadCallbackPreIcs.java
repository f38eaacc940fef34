/*
 * Receives the result of a legacy loader load on API 10 and below. A found folder replaces the
 * folder list's adapter and shows the list above a hidden grid; otherwise a toast chosen by
 * currentMode reports that nothing was found. In both cases it dismisses the progress dialog that
 * loadMedia opened, and unlike the newer callback it has no loader to release.
 */
package com.solmelin.mutimediaselector;

import android.view.View;
import android.widget.Toast;

import com.solmelin.mutimediaselector.pick.FolderListAdapter;
import com.solmelin.mutimediaselector.pick.media.LoadCallback;
import com.solmelin.mutimediaselector.pick.media.MediaFolder;

final class SdLoadCallbackPreIcs
        implements LoadCallback {
    private final MultiVideoImageSelectorActivity activity;
    SdLoadCallbackPreIcs(MultiVideoImageSelectorActivity activity) {
        this.activity = activity;
    }    @Override
    public final void onLoaded(MediaFolder folder) {
        if (folder != null && activity.folderList != null) {
            activity.folderList.setVisibility(View.VISIBLE);
            activity.imageGrid.setVisibility(View.INVISIBLE);

            // The old adapter is released before a new one takes its place on the list.
            if (activity.folderAdapter != null) {
                activity.folderAdapter.release();
            }
            activity.folderAdapter = new FolderListAdapter(activity);
            activity.folderAdapter.setListView(activity.folderList);
            activity.folderAdapter.setFolder(folder);
            activity.folderList.setAdapter(activity.folderAdapter);
        } else {
            if (activity.currentMode == 0) {
                Toast.makeText(activity, "No Video in Sd!",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "No Image in Sd!",
                        Toast.LENGTH_SHORT).show();
            }
        }

        activity.dismissProcessDialog();
    }
}
