/*
 * Pager adapter with one GifGroupFragment per group name, titled by that name; setGroups replaces
 * the list and refreshes the pager.
 */
package com.solmelin.slideshow.gif;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class GroupPagerAdapter extends FragmentStatePagerAdapter {
  private String[] groups;

  public GroupPagerAdapter(FragmentManager supportFragmentManager) {
    super(supportFragmentManager);
  }

  @Override
  public final Fragment getItem(int position) {
    if (groups == null) {
      return null;
    }

    return GifGroupFragment.newInstance(groups[position]);
  }

  @Override
  public final int getCount() {
    return groups == null ? 0 : groups.length;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so pages
    // follow a new groups array.
    return POSITION_NONE;
  }

  public final void setGroups(String[] groups) {
    this.groups = groups;
    notifyDataSetChanged();
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    // Positions past the array fall back to the superclass title.
    if (groups != null && position < groups.length) {
      return groups[position];
    }
    return super.getPageTitle(position);
  }
}
