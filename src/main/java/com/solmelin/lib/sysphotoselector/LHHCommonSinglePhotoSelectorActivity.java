/*
 * Full-screen activity that loads the device's photos as a list of groups and shows each group as
 * one ViewPager page, with a tab strip over the pages. On API 10 and below the query runs through
 * a new ImageMediaLoader; on later versions it runs through the shared PhotoServiceHelper
 * instance. Each path is given a callback object that holds this activity, and the loaded result
 * comes to onPhotosLoaded. The media service is connected in onCreate and onStart and disconnected
 * in onStop and onDestroy, and onDestroy also resets the shared SelectionCounter.
 */
package com.solmelin.lib.sysphotoselector;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.service.ImageMediaLoader;
import com.solmelin.lib.service.ImageMediaQuery;
import com.solmelin.lib.service.ImageMediaResult;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.service.LHHMediaManager;
import com.solmelin.lib.service.PhotoServiceHelper;

import java.util.List;

/*
 * This is the wrapper for Single Photo Selector
 * 
 * 
 */
public class LHHCommonSinglePhotoSelectorActivity extends LHHFragmentActivityTemplate {
	ViewPager viewPager;
	LHHPagerSlidingTabStrip tabStrip;
	PhotoPagerAdapter pagerAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws when the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_bm_common_single_photo_selector);
		tabStrip = (LHHPagerSlidingTabStrip) findViewById(R.id.tabs);
		// The new indicator colour only shows once updateTabStyles reapplies the strip's styles.
		tabStrip.setIndicatorColor(getResources().getColor(R.color.photoselector_common_main_color));
		tabStrip.updateTabStyles();
		viewPager = (ViewPager) findViewById(R.id.pager);
		LHHMediaManager.onConnectMediaService();
		// GINGERBREAD_MR1 is API 10, so only API 10 and older devices take the ImageMediaLoader
		// path.
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
			ImageMediaQuery photosProvider = new ImageMediaQuery();
			ImageMediaLoader provider = new ImageMediaLoader(this, photosProvider);
			provider.setLoadCallback(new SingleSelectorLoadCallback(this));
			provider.load();
		} else {
			// initialize must run before getInstance so the helper holds this activity and a fresh
			// query.
			PhotoServiceHelper.initialize(this, new ImageMediaQuery());
			PhotoServiceHelper helper = PhotoServiceHelper.getInstance();
			helper.setLoadCallback(new SingleSelectorLoadClearCallback(this));
			helper.startQuery();
		}
		findViewById(R.id.btBack).setOnClickListener(new FinishClickListener(this));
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
	protected void onDestroy() {
		LHHMediaManager.onDisconnectMediaService();
		if (pagerAdapter != null) {
			pagerAdapter = null;
		}
		// The counter is a shared singleton, so resetting it here keeps the next selector from
		// starting with this one's count.
		SelectionCounter.getInstance().reset();
		super.onDestroy();
	}

	// Called when the photo query has finished; a null result means no photos were found.
	void onPhotosLoaded(ImageMediaResult result) {
		if (result != null) {
			List<List<LHHImageMediaItem>> photoGroups = result.getPhotoGroups();
			pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), getApplicationContext());
			pagerAdapter.setPhotoGroups(photoGroups);
			// The page adapter is given the photo groups, a select mode, and a listener that holds
			// this activity.
			pagerAdapter.setSelectMode(2);
			pagerAdapter.setPhotoSelectListener(new ImageUriCallback(this));
			viewPager.setAdapter(pagerAdapter);
			// The strip is bound only after the pager has its adapter, so it is bound to the pages
			// built from the loaded groups.
			tabStrip.setViewPager(viewPager);
		} else {
			Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
		}
	}

	// Styles the folder tabs that a load has just put on the strip.
	void updateViews() {
		tabStrip.updateTabStyles();
	}
}
