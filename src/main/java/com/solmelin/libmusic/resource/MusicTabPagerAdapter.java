/*
 * A pager adapter with three tabs. It creates each page's fragment through MusicFragmentFactory by
 * position and takes the online, local and history titles from string resources.
 */
package com.solmelin.libmusic.resource;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solmelin.libmusic.R;
import com.solmelin.libmusic.ui.MusicFragmentFactory;

public class MusicTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The field is public, static and mutable, so changing it alters the page count of every
     * instance. Titles exist only for positions 0 to 2.
     */
    public static int PAGE_COUNT = 3;
    private final Context context;

    public MusicTabPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return MusicFragmentFactory.create(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.online_music_title);
            case 1:
                return context.getResources().getString(R.string.local_music_title);
            case 2:
                return context.getResources().getString(R.string.history_music_title);
            default:
                // Positions past 2 get the base PagerAdapter title, which is null.
                return super.getPageTitle(position);
        }

    }

}
