/*
 * Hosts a toolbar and a tabbed ViewPager of media pages from MainPagerAdapter, built from the
 * activity_setting layout through the base activity's initContent. Selection events from the pages
 * go to a GalleryItemSelectListener bound to this activity, and the intent's mode is kept in
 * galleryMode.
 */
package com.lanlario.solmelin.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.lanlario.solmelin.BaseActivity;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.gallery.MainPagerAdapter;

import java.util.ArrayList;

public class SingleGalleryActivity extends BaseActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Only the first title is added as a tab in initViews.
     */
    private int[] titleResIds = new int[]{R.string.photos, R.string.video_list};

    MainPagerAdapter pagerAdapter;
    ArrayList<LHHMediaItemRes> selectedItems = new ArrayList<>();

    Class targetActivity = MagicActivity.class;

    int galleryMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_setting, savedInstanceState);
    }

    @Override
    protected final void initData(Bundle savedInstanceState) {

    }

    @Override
    protected final void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    protected final void initViews() {
        // Falls back to mode 1 when the intent carries no MODE_DATA extra.
        galleryMode = getIntent().getIntExtra("MODE_DATA", 1);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        // An empty title leaves only the up arrow, whose taps go to CloseClickListener.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));

        tabLayout.addTab(tabLayout.newTab().setText(titleResIds[0]));
        // The tab layout is linked to the pager before the adapter is attached below.
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setListener(new GalleryItemSelectListener(this));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
