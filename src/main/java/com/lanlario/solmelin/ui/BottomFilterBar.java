/*
 * Shows a horizontal list of filter previews in the body of a BaseBottomView. There is one
 * FilterEffect for each FilterStore entry, and every one shares a single thumbnail bitmap. Taps go
 * to FilterItemClickListener, which holds this bar. selectFilter maps a filter back to its store
 * index to highlight it. release unbinds the list and drops both the list and the adapter.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.ui.filter.FilterAdapter;
import com.lanlario.solmelin.ui.filter.FilterStore;

public class BottomFilterBar extends BaseBottomView {
    private LHHWBHorizontalListView filterListView;
    /**
     * Its order defines the list positions used by both the adapter and selectFilter.
     */
    FilterStore filterStore;
    protected FilterAdapter filterAdapter;
    private Bitmap thumbnail = null;
    FilterListener filterListener;


    public BottomFilterBar(Context context) {
        super(context);
        initViews(context);
    }

    public BottomFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void setListener(FilterListener listener) {
        this.filterListener = listener;
    }

    private void initViews(Context context){
        filterListView = new LHHWBHorizontalListView(context,null);
        filterStore = new FilterStore(this.getContext());
        filterListView.setOnItemClickListener(new FilterItemClickListener(this));
        // The array is sized to the store count, so an empty store gives an empty adapter.
        int count = filterStore.getCount();
        FilterEffect []list = new FilterEffect[count];
        // At construction the field is still null, so the filter/mm.jpg asset is loaded once here
        // and shared by every effect.
        if (thumbnail == null || thumbnail.isRecycled()) {
            thumbnail = BitmapLoader.load(getResources(),"filter/mm.jpg");
        }
        for (int i = 0; i < count; i++) {
            // The cast relies on every store item being a FilterEffect.
            list[i] = (FilterEffect) filterStore.getItemAt(i);
            list[i].setSourceBitmap(thumbnail);
        }
        filterAdapter = new FilterAdapter(this.getContext(),list);
        filterListView.bindAdapter(filterAdapter);
        addBodyView(filterListView);

        setListener(new FilterCancelRelay(this));
        setTitle(R.string.filter_title);
    }
    public final void selectFilter(FilterEffect filter)
    {
        if ((filterStore != null) && (filterStore.getCount() > 0))
        {
            // A negative index, meaning the filter is not in the store, leaves the current
            // selection unchanged.
            int mIndex = filterStore.indexOf(filter);
            if (mIndex >= 0) {
               filterAdapter.setSelected(mIndex);
            }
        }
    }

    /**
     * The adapter is unbound from the list before either is dropped. Both fields are set to null,
     * so later calls do nothing.
     */
    public final void release() {
        if (filterListView != null) {
            filterListView.bindAdapter(null);
            filterListView = null;
        }
        if (filterAdapter != null) {
            filterAdapter.release();
            filterAdapter = null;
        }
    }

}
