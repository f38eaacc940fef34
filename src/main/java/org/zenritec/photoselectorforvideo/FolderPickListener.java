/*
 * Binds scan results to the folder list in the same way as FolderPickAndClearListener, but for the
 * LegacyImageScanner thread path, and without releasing any scanner instance.
 */
package org.zenritec.photoselectorforvideo;

import android.widget.Toast;

import org.zenritec.photoselectorforvideo.pick.BucketAdapter;
import org.zenritec.photoselectorforvideo.pick.loader.FolderList;
import org.zenritec.photoselectorforvideo.pick.loader.ScanListener;

final class FolderPickListener implements ScanListener
{
	final MultiPhotoSelectorActivity activity;
	
	FolderPickListener(MultiPhotoSelectorActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onFolderPicked(FolderList images)
	{
		if (images != null)
		{
			activity.folderAdapter = new BucketAdapter(activity);
			activity.folderAdapter.setListView(activity.folderListView);
			activity.folderAdapter.setDataSource(images);
			activity.folderListView.setAdapter(activity.folderAdapter);
		}
		else
		{
			Toast.makeText(activity, "No picture!", Toast.LENGTH_SHORT).show();
		}
		// This runs on both branches, so the dialog opened in onCreate is closed whether or not
		// any pictures were found.
		activity.dismissProcessDialog();
	}
}
