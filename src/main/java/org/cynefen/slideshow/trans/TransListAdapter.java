package org.cynefen.slideshow.trans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * Rows of the transition strip (TransToolBar): each row is an expandable item whose header shows
 * the icon and name; a group row opens its transitions in the item_listView of its content.
 */
public final class TransListAdapter extends BaseAdapter {
    private final Context context;
    private final List<TransRes> resList;

    public TransListAdapter(Context context, List<TransRes> resList) {
        this.context = context;
        this.resList = resList;
    }

    @Override
    public final int getCount() {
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_trans_group, parent, false);
        }
        bindRes(context, view, resList.get(position));
        return view;
    }

    /** Icon and name of one entry into a view holding trans_icon and trans_name. */
    static void bindRes(Context context, View view, TransRes res) {
        ImageView icon = (ImageView) view.findViewById(R.id.trans_icon);
        TextView name = (TextView) view.findViewById(R.id.trans_name);
        icon.setImageBitmap(res.getIconBitmap(context));
        if (res.nameResId > 0) {
            name.setText(res.nameResId);
        } else {
            name.setText(res.name);
        }
    }
}
