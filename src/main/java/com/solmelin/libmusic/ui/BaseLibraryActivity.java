package com.solmelin.libmusic.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solmelin.libmusic.R;

/**
 * A library screen: a toolbar with the subclass's title over tabs and a pager of the subclass's
 * pages. The toolbar's navigation button (once a subclass listens to it) finishes the screen.
 */
public abstract class BaseLibraryActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_library);
        initView();
    }

    protected void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getToolbarTitle());
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(createPagerAdapter());
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * TabLayout.MODE_SCROLLABLE (0) for many tabs, MODE_FIXED (1) for a few.
     */
    protected final void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    protected abstract CharSequence getToolbarTitle();

    protected abstract PagerAdapter createPagerAdapter();
}
