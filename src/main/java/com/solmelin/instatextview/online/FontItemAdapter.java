/*
 * Feeds the grid of FontItemProvider. The count and the items are read from LHHInstaTextView3's
 * typeface list on every call rather than kept here. Each cell shows a sample in its typeface,
 * carries its position as a tag, and holds a click listener bound to the provider.
 */
package com.solmelin.instatextview.online;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.textview.LHHInstaTextView3;

/**
 * The typefaces of the text tools, as they stand when asked.
 */
final class FontItemAdapter extends BaseAdapter {

    final FontItemProvider provider;

    FontItemAdapter(FontItemProvider provider) {
        this.provider = provider;
    }

    @Override
    public final int getCount() {
        // Read fresh each time, so the grid follows the current size of that list whenever it asks
        // for the count.
        return LHHInstaTextView3.getTypefaces().size();
    }

    @Override
    public final Typeface getItem(int position) {
        return LHHInstaTextView3.getTypefaces().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a newly inflated cell gets a listener. A recycled cell keeps its existing one, and
        // the tag below is rewritten on every bind so the cell carries its current position.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_text_font_item_view, parent, false);
            view.setOnClickListener(new FontItemHolderClickListener(provider));
        }
        ((TextView) view.findViewById(R.id.font_item_text)).setTypeface(getItem(position));
        view.setTag(position);
        return view;
    }
}
