/*
 * Feeds a sectioned list in which each section is one group of media items. The header shows the
 * first item's date, or the "today" string, and the item view holds a vertical grid RecyclerView
 * for that group. Each bind gives the grid a new PhotoGridAdapter carrying the current long-click
 * listener, so setLongClickListener must be called before rows bind if it is to reach them. The
 * group's size decides the grid's height.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.util.ScreenUtils;

import java.sql.Date;
import java.util.List;

import org.zenritec.photoselectorforvideo.MultiPhotoSelectorActivity;
import org.zenritec.photoselectorforvideo.R;
import org.zenritec.photoselectorforvideo.library.SectionedListAdapter;

public final class DateSectionAdapter extends SectionedListAdapter {
    private Context context;
    /**
     * Each inner list is one section; the header reads its first item, so no group may be empty.
     */
    private List<List<LHHImageMediaItem>> dateGroups;
    private ItemLongClickListener longClickListener;

    public DateSectionAdapter(Context context, List<List<LHHImageMediaItem>> dates) {
        this.context = context;
        this.dateGroups = dates;
    }

    @Override
    public final Object getSectionObject() {
        return dateGroups.size();
    }

    @Override
    public final int getSectionCount() {
        return dateGroups.size();
    }

    @Override
    public final View getItemView(int index, View convertView) {
        BucketListHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_multi_bucket_by_date, null);
            holder = new BucketListHolder(this);
            holder.recyclerView = (RecyclerView) convertView.findViewById(R.id.item_recycler_view);
            // The column count from MultiPhotoSelectorActivity.folderColumns is set only when the
            // row is created; reused rows keep their manager.
            GridLayoutManager layoutManager = new GridLayoutManager(context, MultiPhotoSelectorActivity.folderColumns, GridLayoutManager.VERTICAL, false);
            holder.recyclerView.setLayoutManager(layoutManager);
            convertView.setTag(holder);
        } else {
            holder = (BucketListHolder) convertView.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams();
        // Assumes four square cells per row, each screenWidth/4 wide: rows = (size+3)/4. For
        // example, 5 items on a 1080 px screen give (8/4)=2 rows, and 2*1080/4 = 540 px.
        params.height = (dateGroups.get(index).size() + 3) / 4 * ScreenUtils.getScreenWidth(context) / 4;

        // A fresh adapter on every bind makes a reused row show this group rather than the one it
        // showed before.
        PhotoGridAdapter adapter = new PhotoGridAdapter(context, dateGroups.get(index));
        adapter.setLongClickListener(longClickListener);
        holder.recyclerView.setAdapter(adapter);

        return convertView;
    }

    @Override
    public final View getHeaderView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.header_item, null);
        }
        convertView.setClickable(false);

        // getDate is used as epoch milliseconds; java.sql.Date.toString gives the yyyy-mm-dd text
        // shown in the header.
        Date temp = new Date(dateGroups.get(index).get(0).getDate());
        // compare calendar days, not exact milliseconds
        String headerText = temp.toString().equals(new Date(System.currentTimeMillis()).toString()) ? context.getResources().getString(R.string.today) : temp.toString();
        ((TextView) convertView.findViewById(R.id.textItem)).setText(headerText);
        return convertView;
    }

    /**
     * Only adapters created after this call get the listener; grids already bound keep the old
     * one.
     */
    public final void setLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }
}
