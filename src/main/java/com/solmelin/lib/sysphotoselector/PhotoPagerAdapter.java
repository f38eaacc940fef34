/*
 * Builds each page as a new SelectionHolder when the pager asks for it, passing the context, the
 * select mode, a relay to the callback, and then the folder's list. setSelectMode and
 * setPhotoSelectListener reach only pages created afterwards, so set them before setPhotoGroups
 * triggers page creation.
 */
package com.solmelin.lib.sysphotoselector;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solmelin.lib.service.LHHImageMediaItem;

import java.util.List;

/**
 * One page per picture folder, titled with the folder's name; each page is a SelectionHolder grid
 * whose picks go to the ImageItemCallback.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private List<List<LHHImageMediaItem>> photoGroups;
    private int selectMode;
    private ImageItemCallback callback;

    public PhotoPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public final void setPhotoGroups(List<List<LHHImageMediaItem>> photoGroups) {
        this.photoGroups = photoGroups;
        notifyDataSetChanged();
    }

    public final void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public final void setPhotoSelectListener(ImageItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Fragment getItem(int position) {
        SelectionHolder page = new SelectionHolder();
        page.setContext(context);
        page.setSelectMode(selectMode);
        // Each page gets its own relay around the same callback; with a null callback, picks are
        // simply dropped.
        page.setImageSelectListener(new ItemCallbackRelay(callback));
        page.setPhotoList(photoGroups.get(position));
        return page;
    }

    @Override
    public final int getCount() {
        return photoGroups == null ? 0 : photoGroups.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The title is the bucket name of the folder's first picture, so every group must hold at
        // least one item.
        return photoGroups.get(position).get(0).getBucketName();
    }
}
