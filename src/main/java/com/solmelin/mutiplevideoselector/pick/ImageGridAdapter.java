/*
 * Feeds SectionedListAdapter one section per day group: a date header, then one item view holding
 * a vertical grid of that day's videos. The grid's height is set to fit all of its rows, so the
 * nested grid shows every cell. Taps reach the PinnedImageListener through a VideoCellAdapter
 * built at each bind, which holds the listener set at that moment.
 */
package com.solmelin.mutiplevideoselector.pick;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutiplevideoselector.R;

import java.sql.Date;
import java.util.List;

import org.zenritec.photoselectorforvideo.library.SectionedListAdapter;

/**
 * A folder's videos by day: a date header, then a grid of the day's videos. A tapped video goes
 * to the PinnedImageListener.
 */
public final class ImageGridAdapter extends SectionedListAdapter {

    /**
     * Sets both the grid's span count and the cell width.
     */
    static final int COLUMNS = 4;

    private final Context context;
    private final List<List<LHHVideoMediaItem>> dayGroups;
    private PinnedImageListener listener;

    public ImageGridAdapter(Context context, List<List<LHHVideoMediaItem>> dayGroups) {
        this.context = context;
        this.dayGroups = dayGroups;
    }

    public final void setPinnedImageListener(PinnedImageListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object getSectionObject() {
        return dayGroups;
    }

    @Override
    public final int getSectionCount() {
        return dayGroups.size();
    }

    @Override
    public final View getItemView(int section, View convertView) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.muti_video_item_bucket_by_date, null);
            RecyclerView grid = (RecyclerView) convertView.findViewById(R.id.item_recycler_view);
            // Set only when the view is first inflated; a reused view keeps its layout manager.
            grid.setLayoutManager(new GridLayoutManager(context, COLUMNS, GridLayoutManager.VERTICAL, false));
        }
        RecyclerView grid = (RecyclerView) convertView.findViewById(R.id.item_recycler_view);
        // Square cells of a quarter of the screen width; a 1080 px screen gives 270 px.
        int cell = ScreenUtils.getScreenWidth(context) / COLUMNS;
        // rows of COLUMNS square cells
        grid.getLayoutParams().height = (dayGroups.get(section).size() + COLUMNS - 1) / COLUMNS * cell;
        // A new adapter at each bind makes a reused view show this section's videos with the
        // current listener.
        grid.setAdapter(new VideoCellAdapter(context, dayGroups.get(section), cell, listener));
        return convertView;
    }

    @Override
    public final View getHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.muti_video_header_item, null);
        }
        convertView.setClickable(false);
        // java.sql.Date prints the day only, so equal strings are the same day
        Date day = new Date(dayGroups.get(section).get(0).getDate());
        // Dated by the section's first video, so each day group needs at least one item; the
        // current day shows the muti_video_today string, and any other day shows Date.toString's
        // yyyy-mm-dd.
        String text = day.toString().equals(new Date(System.currentTimeMillis()).toString())
                ? context.getResources().getString(R.string.muti_video_today) : day.toString();
        ((TextView) convertView.findViewById(R.id.textItem)).setText(text);
        return convertView;
    }
}
