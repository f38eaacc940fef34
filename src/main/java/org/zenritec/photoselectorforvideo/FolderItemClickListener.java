/*
 * Handles a tap on a folder row. It builds a DateSectionAdapter from that folder's date-grouped
 * image lists and puts it in the pinned-header list, sets the top bar title to the folder name,
 * and swaps the folder list for the image list. The activity's onBackPressed reverses the swap.
 */
package org.zenritec.photoselectorforvideo;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.lib.service.LHHImageMediaItem;

import java.util.List;

import org.zenritec.photoselectorforvideo.pick.DateSectionAdapter;

final class FolderItemClickListener implements AdapterView.OnItemClickListener
{
	final MultiPhotoSelectorActivity activity;
	
	FolderItemClickListener(MultiPhotoSelectorActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,int position, long id)
	{
		// The bucket is looked up by the same position as the tapped row, so folderAdapter must
		// already be set by a scan listener.
		List<List<LHHImageMediaItem>> fImages = activity.folderAdapter.getBucket(position);
		List<List<LHHImageMediaItem>> imagesBySection = fImages;
		DateSectionAdapter imageAdapter = new DateSectionAdapter(activity, imagesBySection);
		imageAdapter.setLongClickListener(activity);
		activity.imageListView.setAdapter(imageAdapter);
		
		String bucketName = activity.folderAdapter.getBucketName(position);
		activity.topBar.setTitle(bucketName);

		activity.folderListView.setVisibility(View.INVISIBLE);
		activity.imageListView.setVisibility(View.VISIBLE);
	}
}
