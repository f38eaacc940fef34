package com.solmelin.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal, scrolling row of the views of a ListAdapter. The row is rebuilt whenever the
 * adapter's data changes; a tap on an item reports its position to the item click listener (the
 * AdapterView argument is null, as this row is no AdapterView).
 */
public class LHHWBHorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;
    private final DataSetObserver observer = new RowDataObserver(this);
    ListAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;

    public LHHWBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the adapter's items; null empties the row.
     */
    public final void bindAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void scrollToOffset(int offset) {
        smoothScrollTo(offset, 0);
    }

    final void fillRow() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < row.getChildCount() ? row.getChildAt(i) : null;
            View item = adapter.getView(i, old, row);
            if (item != old) {
                if (old != null) {
                    row.removeViewAt(i);
                }
                row.addView(item, i);
            }
            item.setOnClickListener(new RowItemClickListener(this, i));
        }
        while (row.getChildCount() > count) {
            row.removeViewAt(count);
        }
    }
}
