/*
 * Pager adapter that shows one page fewer than its parent. Every page is a DownloadedMusicFragment
 * whose mode is the page position, so position 1 gives mode 1.
 */
package com.lanlario.solmelin.music.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solmelin.libmusic.resource.MusicTabPagerAdapter;

public final class MusicPagerAdapter extends MusicTabPagerAdapter {

    public MusicPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public final Fragment getItem(int position) {
        return DownloadedMusicFragment.newInstance(position);
    }

    @Override
    public final int getCount() {
        return super.getCount() - 1;//比父类少一个页面
    }
}
