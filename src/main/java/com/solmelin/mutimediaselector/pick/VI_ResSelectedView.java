package com.solmelin.mutimediaselector.pick;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.view.MediaSelectionCallback;
import com.solmelin.mutimediaselector.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of chosen pictures and videos under the grid, at most maxCount of them, with their
 * count. Confirm hands the chosen items to the listener, or tells it that none is chosen; an item
 * past the limit is refused and the listener told the limit.
 */
public class VI_ResSelectedView extends LinearLayout implements View.OnClickListener, MediaSelectionCallback {

    private final int maxCount = 60;
    private final RecyclerView recyclerView;
    private final TextView infoView;
    private final SelectedMediaAdapter adapter;
    private SelectionListener listener;

    public VI_ResSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.muti_res_lv_image, this);
        infoView = (TextView) findViewById(R.id.res_selected_info);
        findViewById(R.id.res_btn_confirm).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.res_rv_selected);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SelectedMediaAdapter(context);
        adapter.setItemSize(ScreenUtils.dpToPx(context, 64));
        adapter.setRecyclerView(recyclerView);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        updateInfo(0);
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public final void addItem(LHHMediaItemRes item) {
        if (adapter.getItemCount() >= maxCount) {
            if (listener != null) {
                listener.onItemRemoved(maxCount);
            }
            return;
        }
        adapter.addItem(item);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        updateInfo(adapter.getItemCount());
    }

    public final void clearItems() {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        updateInfo(0);
    }

    /**
     * The items chosen so far, in the order they were added.
     */
    public final List<LHHMediaItemRes> getItems() {
        return new ArrayList<LHHMediaItemRes>(adapter.getItems());
    }

    @Override
    public final void onItemDeleted() {
        // told before the adapter drops the item
        updateInfo(adapter.getItemCount() - 1);
    }

    @Override
    public final void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            listener.onSelectionCleared();
        } else {
            listener.onItemsChanged(getItems());
        }
    }

    private void updateInfo(int count) {
        infoView.setText(Html.fromHtml(String.format(getResources().getString(R.string.info_image_count), count, maxCount)));
    }

    public final void release() {
        adapter.clearRecyclerView();
    }
}
