package org.zenritec.photoselectorforvideo.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list in sections for PinnedHeaderListView: each section is two rows, its header and then one
 * row holding all its items (position 2k is the header of section k, 2k + 1 its items).
 */
public abstract class SectionedListAdapter extends BaseAdapter implements PinnedHeaderAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEMS = 1;

    public abstract Object getSectionObject();

    @Override
    public abstract int getSectionCount();

    /**
     * The row holding the items of the section.
     */
    public abstract View getItemView(int section, View convertView);

    @Override
    public abstract View getHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return getSectionCount() * 2;
    }

    @Override
    public Object getItem(int position) {
        return getSectionObject();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isPinnedPosition(position) ? TYPE_HEADER : TYPE_ITEMS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isPinnedPosition(position)) {
            return getHeaderView(section, convertView, parent);
        }
        return getItemView(section, convertView);
    }

    @Override
    public int getSectionForPosition(int position) {
        return position / 2;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return position % 2 == 0;
    }
}
