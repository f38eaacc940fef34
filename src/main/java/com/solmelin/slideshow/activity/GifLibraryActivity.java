/*
 * Shows the GIF library as a paged screen built by BaseLibraryActivity, backed by a
 * GifPagerAdapter. initView reads a launch flag from the intent and then lets the base class build
 * the views. It then hooks up the toolbar, calls GifLibrary.initOnlineResource and selects the
 * second page of the pager. The flag is stored in a field so createPagerAdapter can pass it to the
 * adapter.
 */
package com.solmelin.slideshow.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.solmelin.libmusic.ui.BaseLibraryActivity;
import com.solmelin.slideshow.database.GifLibrary;
import com.solmelin.slideshow.gif.GifPagerAdapter;

import org.cynefen.musicvideo.slideshowtemp.R;

public class GifLibraryActivity extends BaseLibraryActivity {

    GifPagerAdapter adapter;
    boolean fromHome = false;

    @Override
    protected final void initView() {

        // The flag is read before super.initView() runs, so fromHome is already set if the base
        // class creates the adapter during that call; without an intent it stays false.
        if(getIntent()!=null){
            fromHome = getIntent().getBooleanExtra("is_fromhome",false);
        }

        super.initView();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The activity is the navigation click listener, so the toolbar's back icon goes to this
        // activity's onClick handling in the base class.
        toolbar.setNavigationOnClickListener(this);

        GifLibrary.initOnlineResource(this);

        final ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        // Index 1 opens the pager on its second page rather than the first.
        pager.setCurrentItem(1);
    }

    @Override
    protected final CharSequence getToolbarTitle() {
        setTitle(R.string.title_gif);
        return getTitle();
    }

    @Override
    protected final PagerAdapter createPagerAdapter() {
        // The adapter is kept in a field so onDestroy can release it.
        adapter = new GifPagerAdapter(this, getSupportFragmentManager(),fromHome);
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

}
