package com.solmelin.lib.sticker.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solmelin.instasticker.R;
import com.solmelin.lib.sticker.data.adapter.StickerGridAdapter;

/**
 * Shows one sticker category as a grid and reports taps to the listener.
 */
@SuppressLint("ValidFragment")
public final class StickerGridFragment extends Fragment {

    StickerGridAdapter adapter;
    OnStickerSelectedListener listener;
    int category;
    private GridView gridView;

    /** The system recreates the fragment through this one; the category comes from the arguments. */
    public StickerGridFragment() {
    }

    /**
     * The category is kept in a field and in the arguments, which outlive a recreation.
     */
    @SuppressLint("ValidFragment")
    public StickerGridFragment(int category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putInt("category", category);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bmsticker_grid_fragment, container, false);
        category = getArguments().getInt("category");
        // A recreated fragment is not handed a listener: the picker activity is the one.
        if (listener == null && getActivity() instanceof OnStickerSelectedListener) {
            listener = (OnStickerSelectedListener) getActivity();
        }
        gridView = (GridView) v.findViewById(R.id.sticker_gridView);
        // A fresh adapter per view. setContext must come before loadCategory, which hands the
        // context to the sticker source.
        adapter = new StickerGridAdapter();
        adapter.setContext(getActivity());
        adapter.loadCategory(category);
		// set listener
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        gridView.setAdapter(adapter);

        return v;
    }

    public final void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
        // Recycles the grid's bitmaps before the fragment goes away.
        release();
        super.onDestroy();
    }

    /**
     * delete resources
     */
    public final void release() {

        if (adapter != null) {
            adapter.release();
        }
    }
}
