/*
 * Lists the transitions of one group, binds each cell through TransListAdapter.bindRes and marks
 * the cell at selectedPosition as selected. Setting a new position redraws the cells, so the old
 * pick loses its mark.
 */
package org.cynefen.slideshow.trans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * The transitions of an opened group, one cell each; the picked one is shown selected.
 */
public final class TransGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<TransRes> resList;
    /**
     * -1 means nothing is picked, so no cell is shown selected.
     */
    private int selectedPosition = -1;

    public TransGroupAdapter(Context context, List<TransRes> resList) {
        this.context = context;
        this.resList = resList;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list shows no cells.
        return resList != null ? resList.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return resList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Cells are recycled, so the selected state is set on every bind rather than kept from a
        // cell's former position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_trans_res, parent, false);
        }
        TransListAdapter.bindRes(context, view, resList.get(position));
        view.setSelected(position == selectedPosition);
        return view;
    }
}
