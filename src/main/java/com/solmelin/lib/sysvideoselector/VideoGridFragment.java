/*
 * Fragment that shows videos in a grid through VideoGridAdapter, using a single-select or
 * multiple-select layout. Callers supply the context, listener and list through setters.
 * onCreateView builds an adapter only if none exists, so a list given earlier survives.
 * setVideoList builds a new adapter and, once the GridView exists, attaches it and sizes the
 * cells. Taps reach the listener through GridItemClickListener. pauseViews and resumeViews recycle
 * every cached cell and trigger VideoItemView's shared pause or resume once.
 */
package com.solmelin.lib.sysvideoselector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.view.VideoItemView;

import java.util.List;

public final class VideoGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * When this is unset, onCreateView falls back to the host activity. It gives the screen size
     * and is handed to new adapters.
     */
    private Context context;

    private List<LHHVideoMediaItem> videoItems;

    private GridView gridView;
    /**
     * enableSingleMode has to run before onCreateView to pick the single layout; afterwards it
     * only changes the cell sizes that setVideoList computes.
     */
    private boolean singleSelect = false;

    /**
     * These fields are package-visible so that GridItemClickListener can read the adapter and the
     * listener.
     */
    VideoGridAdapter gridAdapter;
    VideoSelectListener listener;

    public VideoGridFragment() {
        super();
    }

    public final void enableSingleMode() {
        this.singleSelect = true;
    }

    public final void setVideoSelectListener(VideoSelectListener listener) {
        this.listener = listener;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setVideoList(List<LHHVideoMediaItem> videos) {
        // The old adapter's cells are paused before that adapter is dropped, because its viewCache
        // goes with it.
        this.pauseViews();
        this.videoItems = videos;
        this.gridAdapter = new VideoGridAdapter(context);
        this.gridAdapter.setGridView(this.gridView);
        this.gridAdapter.registerDataSetObserver(new GridDataSetObserver(this));
        this.gridAdapter.videoItems = videos;
        // Before onCreateView the grid is null, so only the list and adapter are stored.
        // onCreateView then attaches this same adapter because it is non-null.
        if(this.gridView != null) {
            this.gridView.setAdapter(this.gridAdapter);
            int width;
            int height;

            if(this.singleSelect) {
                // For a 1080 by 1920 screen: width = (1080 - 30) / 3 = 350 and height = (1920 /
                // 350 + 2) * 3 + 3 = (5 + 2) * 3 + 3 = 24, all in integer division.
                width = (ScreenUtils.getScreenWidth(this.context) - 30) / 3;
                height = (ScreenUtils.getScreenHeight(this.context) / width + 2) * 3 + 3;
            } else {
                // For a 1080 by 1920 screen: height = (1080 / 80 + 1) * (1920 / 80 + 1) = 14 * 25
                // = 350, while width is fixed at 90.
                width = 90;
                height = (ScreenUtils.getScreenWidth(this.context) / 80 + 1) * (ScreenUtils.getScreenHeight(this.context) / 80 + 1);
            }

            this.gridAdapter.setItemSize(width, height);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(false);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        pauseViews();
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This covers a fragment whose setContext was never called, such as one the system
        // restored.
        if(this.context == null) {
            this.context = this.getActivity();
        }

        View rootView;

        if(this.singleSelect) {
            rootView = inflater.inflate(R.layout.bm_video_single_image_grid_fragment, container, false);
        } else {
            rootView = inflater.inflate(R.layout.bm_video_mult_image_grid_fragment, container, false);
        }

        this.gridView = (GridView) rootView.findViewById(R.id.video_sel_gridView);
        // Taps are handled by GridItemClickListener; this class's own onItemClick is never
        // attached to the grid.
        this.gridView.setOnItemClickListener(new GridItemClickListener(this));

        // An adapter left by setVideoList keeps its list. A fresh one has no list, so the grid
        // starts empty.
        if(this.gridAdapter == null) {
            gridAdapter = new VideoGridAdapter(getActivity());
            gridAdapter.registerDataSetObserver(new GridDataSetObserver(this));
        }

        // The adapter needs the grid so that getView can tag the cells and pass the grid to them.
        this.gridAdapter.setGridView(this.gridView);

        // These are the same formulas as in setVideoList, so both places have to change together.
        int width;
        int height;
        if(singleSelect) {
            width = (ScreenUtils.getScreenWidth(this.context) - 30) / 3;
            height = (ScreenUtils.getScreenHeight(this.context) / width + 2) * 3 + 3;
        } else {
            width = 90;
            height = (ScreenUtils.getScreenWidth(this.context) / 80 + 1) * (ScreenUtils.getScreenHeight(this.context) / 80 + 1);
        }

        this.gridAdapter.setItemSize(width, height);
        this.gridView.setAdapter(this.gridAdapter);

        return rootView;
    }

    /**
     * Recycles each cell the adapter has returned, then calls VideoItemView.pauseAll once. With no
     * adapter or an empty cache, pauseAll is not called.
     */
    public final void pauseViews() {
        if(this.gridAdapter != null) {
            // the shared pause only has to be triggered once
            boolean notified = false;
            for(VideoItemView video : this.gridAdapter.viewCache.keySet()) {
                video.recycle();
                if(!notified) {
                    notified = true;
                    VideoItemView.pauseAll();
                }
            }
        }
    }

    /**
     * Recycles each cached cell, as pauseViews does, and calls VideoItemView.resumeAll once, only
     * when the cache is non-empty.
     */
    public final void resumeViews() {
        if(this.gridAdapter != null) {
            // the shared resume only has to be triggered once
            boolean notified = false;
            for(VideoItemView video : this.gridAdapter.viewCache.keySet()) {
                video.recycle();
                if(!notified) {
                    notified = true;
                    VideoItemView.resumeAll();
                }
            }
        }
    }

}
