/*
 * Full-screen activity that shows the device's photos in a ListView and collects the photos the
 * user picks on a choose bar. A label shows how many are chosen against maxCount. Loading follows
 * the same two paths as the single selector: a new ImageMediaLoader on API 10 and older, and the
 * shared PhotoServiceHelper after that. Both hand their result to onPhotosLoaded, which builds the
 * list adapter. As ImageSelectListener the activity adds each chosen image to the bar. As
 * PhotoChooseBarListener it refreshes the label when the selection changes. onDestroy releases the
 * adapter and the bar and drops them, along with the selection holder.
 */
package com.solmelin.lib.sysphotoselector;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.service.ImageMediaLoader;
import com.solmelin.lib.service.ImageMediaQuery;
import com.solmelin.lib.service.ImageMediaResult;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.service.LHHMediaManager;
import com.solmelin.lib.service.PhotoServiceHelper;
import com.solmelin.lib.view.LHHPhotoChooseBarView;
import com.solmelin.lib.view.PhotoChooseBarListener;
import com.solmelin.lib.view.PhotoListAdapter;

import java.util.List;

/** 
 * contain list of the photo and image
 * 
 *
 */
public class LHHMultiPhotoSelectorActivity extends LHHFragmentActivityTemplate implements ImageSelectListener, PhotoChooseBarListener{
	ListView listView;
	PhotoListAdapter photoAdapter;
	LHHPhotoChooseBarView chooseBar;
	SelectionHolder selectionHolder;
	ImageView backButton;
	TextView titleView;
	String selectedFormat;
	Button okButton;
	TextView countView;
	/**
	 * Upper limit shown in the count label, passed as the second format argument after the current
	 * count.
	 */
	int maxCount=9;
	int minCount=1;
	int columnCount = 4;
	int selectedCount=0;
	int lastIndex =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_bm_ps_multi_selector);
		LHHMediaManager.onConnectMediaService();
		listView = (ListView) findViewById(R.id.listView1);
		okButton = (Button) findViewById(R.id.btOK);
		// The string resource is a format that takes the selected count and the maximum, in that
		// order.
		selectedFormat = getResources().getString(R.string.photo_selected);
		countView = (TextView) findViewById(R.id.tx_middle);
		// Starts the label at zero selected, since the bar is still empty, e.g. the arguments 0
		// and 9.
		String photoCount = String.format(selectedFormat, 0, maxCount);
		countView.setText(photoCount);
		okButton.setOnClickListener(new ChooseBarClickListener(this));
		// GINGERBREAD_MR1 is API 10, so only API 10 and older devices use the ImageMediaLoader
		// path.
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
			ImageMediaQuery photosProvider = new ImageMediaQuery();
			ImageMediaLoader provider = new ImageMediaLoader(this, photosProvider);
			provider.setLoadCallback(new MultiSelectorLoadCallback(this));
			provider.load();
		} else {
			// The helper must be initialized with this activity before getInstance returns it.
			PhotoServiceHelper.initialize(this, new ImageMediaQuery());
			PhotoServiceHelper helper = PhotoServiceHelper.getInstance();
			helper.setLoadCallback(new MultiSelectorLoadClearCallback(this));
			helper.startQuery();
		}
		titleView = (TextView) findViewById(R.id.tx_title);
		backButton = (ImageView) findViewById(R.id.btBack);
		backButton.setOnClickListener(new BackNavigationClickListener(this));
		chooseBar = (LHHPhotoChooseBarView) findViewById(R.id.photoChooseBarView1);
		// Registering this activity lets the bar call onSelectionChanged, which rebuilds the label
		// from the bar's own item count.
		chooseBar.setChooseBarListener(this);
		listView.setOnItemClickListener(new MultiItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		LHHMediaManager.onDisconnectMediaService();
		// photoAdapter is only set when a non-null result was loaded, so it may still be null
		// here.
		if (photoAdapter != null) {
			photoAdapter.release();
		}
		photoAdapter = null;
		if (selectionHolder != null) {
			selectionHolder.clear();
		}
		selectionHolder = null;
		if (chooseBar != null) {
			chooseBar.dispose();
		}
		chooseBar = null;
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		LHHMediaManager.onConnectMediaService();
		super.onStart();
	}

	@Override
	protected void onStop() {
		LHHMediaManager.onDisconnectMediaService();
		super.onStop();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added leaves the options menu empty.
		return true;
	}


	@Override
	public final void onImageChosen(LHHImageMediaItem bmImageItem) {
		// The count is read after addItem, so the label already includes the new image, e.g. a
		// third pick shows 3 against 9.
		chooseBar.addItem(bmImageItem);
		String photoCount = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
		countView.setText(photoCount);
	}

	@Override
	public final void onSelectionChanged() {
		String photoCount = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
		countView.setText(photoCount);
	}

	// Called when the photo query has finished; a null result means no photos were found.
	void onPhotosLoaded(ImageMediaResult result) {
		// A null result creates no adapter, so the list stays empty and onDestroy skips release.
		if (result != null) {
			List<List<LHHImageMediaItem>> photoGroups = result.getPhotoGroups();
			Log.v("lb", String.valueOf(photoGroups.size()));
			photoAdapter = new PhotoListAdapter(this);
			if (listView != null) {
				// The adapter gets the list view before setData, and only when the view was found
				// in the layout.
				photoAdapter.setListView(listView);
			}
			photoAdapter.setData(result, photoGroups);
			// The list shows photos only once the adapter holds data.
			listView.setAdapter(photoAdapter);
		} else {
			Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
		}
	}
}
