/*
 * Bottom panel that collects picked images. addItem appends to a SelectedImageAdapter grid up to
 * maxCount, scrolls the grid and updates the count text. Delete taps inside the adapter call back
 * onItemRemoved, which refreshes the count and shows the hint once the grid is empty. Tapping
 * fl_push animates the panel's height over 500 ms between a fixed bottom height and almost the
 * full screen. The confirm button passes the selected paths in order to the SelectionCallback.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.view.OnItemRemovedListener;

import java.util.ArrayList;
import java.util.List;

import org.zenritec.photoselectorforvideo.MultiPhotoSelectorActivity;
import org.zenritec.photoselectorforvideo.R;

public class MultiImageListView extends LinearLayout implements View.OnClickListener, OnItemRemovedListener {
    private RecyclerView selectedRecycler;
    private View confirmButton;
    private TextView selectedInfoView;
    private View pushIcon;
    private View pushLayout;
    private SelectionCallback selectionCallback;
    private SelectedImageAdapter selectedAdapter;
    private View hintView;
    /**
     * Cap on selections, also shown in the count text; addItem drops items beyond it without
     * notice.
     */
    private int maxCount = 60;
    /**
     * True while the panel is at the tall height; onClick reads it after toggling to set the
     * icon's selected state.
     */
    private boolean expanded = false;
    /**
     * Side of one selected thumbnail in px, and also the scroll step per row.
     */
    private int itemSize = 0;

    public MultiImageListView(Context context) {
        this(context, null);
    }

    public MultiImageListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.lv_multi_image, this);

        selectedInfoView = (TextView) findViewById(R.id.tv_selected_info);
        pushLayout = findViewById(R.id.fl_push);
        pushLayout.setOnClickListener(this);

        pushIcon = findViewById(R.id.iv_push);
        confirmButton = findViewById(R.id.btn_confirm);
        hintView = findViewById(R.id.tv_hint);

        selectedRecycler = (RecyclerView) findViewById(R.id.rv_selected);
        GridLayoutManager selectedLayoutManager = new GridLayoutManager(getContext(), MultiPhotoSelectorActivity.imageColumns, GridLayoutManager.VERTICAL, false);
        selectedRecycler.setLayoutManager(selectedLayoutManager);
        confirmButton.setOnClickListener(this);
        selectedAdapter = new SelectedImageAdapter();
        selectedAdapter.setListener(this);
        // Available width split into columns: on a 1080 px screen with 24 px padding and 4
        // columns, (1080-48)/4 = 258 px.
        itemSize = (int) ((ScreenUtils.getScreenWidth(getContext())
                - getResources().getDimension(R.dimen.album_bottom_bar_horizontal_padding) * 2) / MultiPhotoSelectorActivity.imageColumns);
        selectedAdapter.setThumbnailSize(itemSize);
        selectedRecycler.setAdapter(selectedAdapter);
        updateSelectedInfo(0);
    }

    private void updateSelectedInfo(int selectedCount) {
        String text = getResources().getString(R.string.info_image_count);
        // The info_image_count format takes two integers, selected count then max; Html.fromHtml
        // renders any markup in it.
        Spanned info = Html.fromHtml(String.format(text, selectedCount, maxCount));
        selectedInfoView.setText(info);
    }

    public final synchronized void addItem(LHHImageMediaItem item) {
        if (selectedAdapter.getItemCount() < maxCount) {
            selectedAdapter.addItem(item);
            // Rows = ceil(count/columns): with 4 columns, 5 items give (5+3)/4 = 2, so the grid
            // scrolls by 2*itemSize.
            int pages = (selectedAdapter.getItemCount() + MultiPhotoSelectorActivity.imageColumns - 1) / MultiPhotoSelectorActivity.imageColumns;
            selectedRecycler.smoothScrollBy(0, pages * itemSize);
            updateSelectedInfo(selectedAdapter.getItemCount());
        }
        // The first add swaps the empty hint for the grid; this runs even when the cap refused the
        // item.
        if (hintView.getVisibility() == View.VISIBLE) {
            hintView.setVisibility(View.GONE);
            selectedRecycler.setVisibility(View.VISIBLE);
        }
    }

    // Called before the item is removed from the adapter, hence the "- 1".
    @Override
    public final synchronized void onItemRemoved() {
        updateSelectedInfo(selectedAdapter.getItemCount() - 1);
        // Shows the hint when the item about to go is the last one.
        if (selectedAdapter.getItemCount() - 1 == 0) {
            hintView.setVisibility(View.VISIBLE);
            selectedRecycler.setVisibility(View.GONE);
        }
    }

    public final void setSelectionCallback(SelectionCallback callback) {
        selectionCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            if (selectionCallback != null) {
                selectedAdapter.getItemCount();
                List<String> paths = new ArrayList<>();
                // Paths follow the adapter's order, which is the order of selection with removed
                // items left out.
                for (LHHImageMediaItem item : selectedAdapter.getItems()) {
                    paths.add(item.getPath());
                }
                selectionCallback.onImagesSelected(paths);
            }
        }
        if (v.getId() == R.id.fl_push) {
            togglePanel();
            pushIcon.setSelected(expanded);
        }
    }

    private synchronized void togglePanel() {
        // Tall height is the screen height minus 150 dp; short height comes from
        // lv_image_bottom_height.
        int top = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.dpToPx(getContext(), 150.0F);
        int bottom = (int) getResources().getDimension(R.dimen.lv_image_bottom_height);

        // ObjectAnimator finds setHeight by the property name "height" and calls it each frame.
        HeightAnimTarget target = new HeightAnimTarget(this);
        ObjectAnimator animator;
        if (expanded) {
            animator = ObjectAnimator.ofInt(target, "height", top, bottom);
        } else {
            animator = ObjectAnimator.ofInt(target, "height", bottom, top);
        }
        animator.setDuration(500);
        animator.start();
        // Flipped at once, not when the animation ends, so a second tap starts from the fixed
        // endpoint rather than the current height.
        expanded = !expanded;
    }

    /**
     * Returns the adapter's own list, so changes to it affect the grid's data.
     */
    public final List<LHHImageMediaItem> getSelectedItems() {
        return selectedAdapter.getItems();
    }
}
