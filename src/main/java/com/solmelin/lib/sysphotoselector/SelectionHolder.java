package com.solmelin.lib.sysphotoselector;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solmelin.lib.service.LHHImageMediaItem;

import java.util.List;

/**
 * The grid of one folder's pictures. A tap hands the picture to the ImageSelectListener. Select
 * mode 2 is the single-photo grid (three larger columns); any other mode the multi grid.
 */
public final class SelectionHolder extends Fragment {

    private Context context;
    private List<LHHImageMediaItem> photos;
    private int selectMode;
    GridView gridView;
    SelectionGridAdapter gridAdapter;
    ImageSelectListener listener;

    public SelectionHolder() {
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public final void setImageSelectListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows these pictures; before the view exists they are kept for onCreateView.
     */
    public final void setPhotoList(List<LHHImageMediaItem> photos) {
        this.photos = photos;
        if (gridAdapter != null) {
            gridAdapter.setPhotos(photos);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        View rootView = inflater.inflate(selectMode == 2 ? R.layout.bm_single_image_grid_fragment
                : R.layout.bm_mult_image_grid_fragment, container, false);
        gridView = (GridView) rootView.findViewById(R.id.photo_gridView);
        gridAdapter = new SelectionGridAdapter(context, gridView, selectMode == 2 ? 3 : 4);
        gridAdapter.setPhotos(photos);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new PhotoGridClickListener(this));
        return rootView;
    }

    /**
     * Takes the thumbnails off the cells on screen; they come back when the cells are bound again.
     */
    public final void pauseViews() {
        if (gridView != null) {
            for (int i = 0; i < gridView.getChildCount(); i++) {
                SelectionGridAdapter.clearCell(gridView.getChildAt(i));
            }
        }
    }

    /**
     * Forgets the pictures and the grid.
     */
    public final void clear() {
        pauseViews();
        photos = null;
        if (gridAdapter != null) {
            gridAdapter.setPhotos(null);
        }
        listener = null;
    }

    @Override
    public final void onDestroyView() {
        pauseViews();
        super.onDestroyView();
    }
}
