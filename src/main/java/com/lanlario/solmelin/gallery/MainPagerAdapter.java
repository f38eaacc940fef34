/*
 * Pages a single tab titled "Video" through a FragmentPagerAdapter; its page is a new
 * VideoGalleryFragment handed the clip listener if one was set.
 */
package com.lanlario.solmelin.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlario.solmelin.activity.VideoGalleryFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"Video"};

    private ClipSelectedListener listener;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final void setListener(ClipSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public final Fragment getItem(int position) {
        // The listener is passed only here, so setListener must be called before the pager first
        // creates this page, because FragmentPagerAdapter then reuses the fragment it got.
        VideoGalleryFragment fragment = new VideoGalleryFragment();
        if (listener != null)
            fragment.setSelectListener(this.listener);
        return fragment;
    }

    @Override
    public final int getCount() {
        // One title means one page, so getPageTitle is only asked for position 0.
        return titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
