/*
 * Base screen for picking several photos. It lays out a top bar, a strip of selected images, a
 * folder list and a pinned-header image list, then starts a media scan whose form depends on the
 * platform level. A scan listener fills folderAdapter, a folder tap fills imageListView and hides
 * the folder list, and Back steps from images to folders before closing. Selected items survive
 * recreation in the saved-instance bundle under one key.
 */
package org.zenritec.photoselectorforvideo;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.data.LHHImageDataManager;
import com.solmelin.lib.service.ImageMediaService;
import com.solmelin.lib.service.LHHImageMediaItem;

import java.util.ArrayList;
import java.util.List;

import org.zenritec.photoselectorforvideo.library.PinnedHeaderListView;
import org.zenritec.photoselectorforvideo.pick.BucketAdapter;
import org.zenritec.photoselectorforvideo.pick.ItemLongClickListener;
import org.zenritec.photoselectorforvideo.pick.MultiImageListView;
import org.zenritec.photoselectorforvideo.pick.OnBackPressedListener;
import org.zenritec.photoselectorforvideo.pick.SelectionCallback;
import org.zenritec.photoselectorforvideo.pick.TopBar;
import org.zenritec.photoselectorforvideo.pick.loader.ImageScanner;
import org.zenritec.photoselectorforvideo.pick.loader.ImageSource;
import org.zenritec.photoselectorforvideo.pick.loader.LegacyImageScanner;

/**
 * Left abstract. This instance registers itself as the top bar's back listener, the selection
 * strip's callback and each image adapter's long-click listener, so those interface methods are
 * reached through it.
 */
public abstract class MultiPhotoSelectorActivity extends LHHFragmentActivityTemplate implements SelectionCallback, ItemLongClickListener, OnBackPressedListener
{
	public static int imageColumns = 4;
	public static int folderColumns = 4;

	/**
	 * Package-private so the listener classes in this package can swap adapters, titles and
	 * visibility directly.
	 */
	PinnedHeaderListView imageListView;
	ListView folderListView;
	
	TopBar topBar;
	/**
	 * Stays null until a scan listener receives a non-null folder list, which is why onDestroy
	 * checks it.
	 */
	BucketAdapter folderAdapter;
	private MultiImageListView selectedImageList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_multi_photo_selector);
		
		setupActivity();
		
		ImageMediaService.init();
		
		topBar = (TopBar)findViewById(R.id.top_bar); 
		topBar.setBackListener(this);
		topBar.alignTitleStartCenter();
		
		selectedImageList = (MultiImageListView)findViewById(R.id.lv_sel_image); 
		selectedImageList.setSelectionCallback(this);
		
		folderListView = (ListView)findViewById(R.id.lv_folder);
		imageListView = (PinnedHeaderListView)findViewById(R.id.plv_image);
		
		// select folder
		folderListView.setOnItemClickListener(new FolderItemClickListener(this));
		// Stays up until a scan listener calls dismissProcessDialog, whether or not images were
		// found.
		showProcessDialog();
		
		// older platforms scan on a plain thread
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
		{
			ImageSource imageSource = new ImageSource();
			LegacyImageScanner imageScanner = new LegacyImageScanner(this,imageSource);
			imageScanner.setScanListener(new FolderPickListener(this));
			Thread thread = new Thread(imageScanner);
			thread.start();
		}
		else
		{
			// On newer platforms, init runs before getInstance, and the listener is attached
			// before startScan so the result reaches FolderPickAndClearListener.
			ImageSource imageSource = new ImageSource();
			ImageScanner.init(this,imageSource);
			ImageScanner scanner = ImageScanner.getInstance();
			scanner.setScanListener(new FolderPickAndClearListener(this));
	        scanner.startScan();
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// While images are showing, Back detaches the image adapter and returns to the folders
		// instead of closing. The activity finishes only from the folder view.
		if(imageListView.getVisibility() == View.VISIBLE)
		{
			imageListView.setAdapter(null);
			imageListView.setVisibility(View.GONE);
			folderListView.setVisibility(View.VISIBLE);
		}
		else
			finish();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// With no pictures, or before a scan finishes, there is no adapter to clean up; when one
		// exists, it is detached from the list before its bitmaps are recycled.
		if(this.folderAdapter!=null)
		{
			folderListView.setAdapter(null);
			folderAdapter.recycleBitmaps();
		}
		// The LHHImageDataManager singleton is cleared whether or not an adapter existed.
		LHHImageDataManager.getInstance().clear();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// The cast below throws ClassCastException unless getSelectedItems returns an ArrayList.
		// The key CHOSE_EXTRA must match the one read in onRestoreInstanceState.
		List<LHHImageMediaItem> mediaList = selectedImageList.getSelectedItems();
		if(mediaList != null)
			outState.putParcelableArrayList("CHOSE_EXTRA", (ArrayList<? extends Parcelable>) mediaList);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Android calls this after onCreate, so selectedImageList has already been found. The
		// saved items are added back to it one by one.
		if(savedInstanceState != null)
		{
			List<LHHImageMediaItem> mediaList = savedInstanceState.getParcelableArrayList("CHOSE_EXTRA");
			if(mediaList != null)
			{
				for(LHHImageMediaItem item : mediaList)
					selectedImageList.addItem(item);
			}
		}
	}
}
