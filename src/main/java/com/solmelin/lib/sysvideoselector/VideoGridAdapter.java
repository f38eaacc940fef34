/*
 * Adapter that turns a list of LHHVideoMediaItem into VideoItemView cells for a GridView.
 * VideoGridFragment sets its list, cell size and grid. getView reuses a recycled view when one is
 * given, tags the cell's image views with the item id, hands it the grid and binds the item. Every
 * view it returns is kept in viewCache, which the fragment walks to pause or resume all cells.
 */
package com.solmelin.lib.sysvideoselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.view.VideoItemView;

import java.util.HashMap;
import java.util.List;

public final class VideoGridAdapter extends BaseAdapter {

    private GridView gridView;
    private LayoutInflater inflater;
    private AbsListView.LayoutParams itemLayoutParams;

    /**
     * The fragment assigns this list directly; a null list gives a count of 0, so the grid asks
     * for no views.
     */
    List<LHHVideoMediaItem> videoItems;

    private int itemWidth;
    private int itemHeight;

    /**
     * Each key maps to itself, so the map works as a set of every cell view this adapter has
     * returned.
     */
    HashMap<VideoItemView, VideoItemView> viewCache;

    private final Context context;

    public VideoGridAdapter(Context context) {
        super();
        this.gridView = null;
        // The size stays 0 by 0 until setItemSize is called.
        this.itemWidth = 0;
        this.itemHeight = 0;
        this.viewCache = new HashMap<>();

        this.context = context;

        this.inflater = LayoutInflater.from(context);
        this.itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
    }

    public final void setItemSize(int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
    }

    public final void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final int getCount() {
        return this.videoItems == null ? 0 : this.videoItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.videoItems.get(position);
    }

    @Override
    public final long getItemId(int index) {
        return (long) index;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types are declared, but every position reports type 0, so all cells share one
        // recycling pool.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LHHVideoMediaItem item = this.videoItems.get(position);
        View view;

        // A recycled view was returned by this adapter earlier, so the cast to VideoItemView below
        // holds.
        if(convertView == null) {
            view = new VideoItemView(this.context);
        } else {
            view = convertView;
        }

        VideoItemView itemView = (VideoItemView) view;
        // A view is added only the first time it is seen; reused views are already in the cache.
        if(viewCache.get(itemView) == null) {
            viewCache.put(itemView, itemView);
        }

        // This is reset on every bind, so a recycled cell does not carry over the overlay state of
        // its previous item.
        itemView.findViewById(R.id.video_sel_video_img).setVisibility(View.INVISIBLE);

        if(this.gridView != null) {
            // An item id of 42 gives the tags "GridViewImageView42" and
            // "GridViewImageViewVideo42". These tags are set only once a grid is known.
            itemView.findViewById(R.id.video_sel_imgView).setTag("GridViewImageView" + item.getId());
            itemView.findViewById(R.id.video_sel_video_img).setTag("GridViewImageViewVideo" + item.getId());
            itemView.setGridView(this.gridView);
        }

        itemView.bindItem(item, this.itemWidth, this.itemHeight);

        return view;
    }

}
