/*
 * A pager adapter whose page count, titles and fragments all follow a title array set at runtime.
 * Each page's fragment is created from its title through MusicListFragmentFactory.
 */
package com.solmelin.libmusic.resource;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solmelin.libmusic.ui.MusicListFragmentFactory;

public final class StringTabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public StringTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final void setTitles(String[] titles) {
        this.titles = titles;
        // Notifying makes the pager recount and rebuild its pages for the new titles.
        notifyDataSetChanged();
    }

    @Override
    public final Fragment getItem(int position) {
        // Null titles give zero pages, and getItem then returns null instead of indexing.
        return null == titles ? null : MusicListFragmentFactory.create(titles[position]);
    }

    @Override
    public final int getCount() {
        return null == titles ? 0 : titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return null == titles ? "" : titles[position];
    }

}
