/*
 * Receives the result of an ImageScanner scan. A non-null folder list becomes a fresh
 * BucketAdapter bound to the activity's folder list, and a null result shows a short toast. In
 * both cases it then calls ImageScanner.releaseInstance and dismisses the progress dialog opened
 * in onCreate.
 */
package org.zenritec.photoselectorforvideo;

import android.widget.Toast;

import org.zenritec.photoselectorforvideo.pick.BucketAdapter;
import org.zenritec.photoselectorforvideo.pick.loader.FolderList;
import org.zenritec.photoselectorforvideo.pick.loader.ImageScanner;
import org.zenritec.photoselectorforvideo.pick.loader.ScanListener;

final class FolderPickAndClearListener implements ScanListener
{
	final MultiPhotoSelectorActivity activity;
	
	FolderPickAndClearListener(MultiPhotoSelectorActivity activity)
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
		
		ImageScanner.releaseInstance();
		activity.dismissProcessDialog();
	}
}
