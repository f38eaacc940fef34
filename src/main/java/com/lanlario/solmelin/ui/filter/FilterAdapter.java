package com.lanlario.solmelin.ui.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmelin.instafilter.filter.FilterEffect;

/**
 * The filter bar's rows: each filter's name and its preview on the shared sample picture, drawn
 * by the app's filter gallery adapter; the selected row is highlighted.
 */
public class FilterAdapter extends BaseAdapter {

    private org.cynefen.slideshow.filter.gallery.FilterAdapter rows;

    public FilterAdapter(Context context, FilterEffect[] filters) {
        this.rows = new org.cynefen.slideshow.filter.gallery.FilterAdapter(context, filters);
    }

    public void setSelected(int position) {
        setSelectedPosition(position);
    }

    public void setSelectedPosition(int position) {
        if (rows != null) {
            rows.highlightSelected(position);
        }
    }

    /**
     * Lets go of the rows and their filters; the adapter is empty afterwards.
     */
    public void release() {
        rows = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows != null ? rows.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        return rows.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return rows.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rows.getView(position, convertView, parent);
    }
}
