package com.solmelin.videoeditor.edit.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.view.DragGridView;

/**
 * The clip strip of the edit panels: a grid of the ClipManager's clips that can be dragged to a
 * new order, tapped to select (one, several or all, cycled by the muti_sel button), and pushed
 * open to a taller size by the push button (the host decides on onActionClicked).
 */
public class ImageListView extends LinearLayout {

    ImageListViewCallback callback;
    ClipManager clipManager;
    Context context;
    Handler handler = new Handler();
    TextView selectTextView;
    TextView totalText;
    View pushImage;
    boolean allSelected = false;
    boolean multiSelect = false;
    boolean expanded = false;
    DragGridView gridView;
    ImageGridAdapter adapter;

    public ImageListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ImageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /** Builds the strip once; later calls find it built and do nothing. */
    public final void initView() {
        if (gridView != null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_image_list, this, true);
        gridView = (DragGridView) findViewById(R.id.gridView);
        totalText = (TextView) findViewById(R.id.total_text);
        pushImage = findViewById(R.id.push_imgview);
        findViewById(R.id.push_view).setOnClickListener(new ImageListViewClickListener(this));
        selectTextView = (TextView) findViewById(R.id.muti_sel);
        selectTextView.setText(context.getText(R.string.muti_sel));
        selectTextView.setOnClickListener(new ImageListViewSelectClickListener(this));

        adapter = new ImageGridAdapter(context);
        adapter.setListener(new ImageListViewLoadListener(this));
        gridView.setAdapter(adapter);
        gridView.setDragListener(new ImageListViewEventListener(this));
        gridView.setOnItemClickListener(new ImageListViewItemClickListener(this));
    }

    public final void setCallback(ImageListViewCallback callback) {
        this.callback = callback;
    }

    public final void setClipManager(ClipManager clipManager) {
        this.clipManager = clipManager;
        adapter.setSource(clipManager);
        refresh();
    }

    /** The selected clips, the latest last; a live list. */
    public final List<InputRes> getSelectList() {
        return adapter.getSelected();
    }

    /** Selects the clip at index alone and scrolls to it. */
    public final void setSelection(int index) {
        if (clipManager != null && index >= 0 && index < clipManager.getClipCount()) {
            adapter.selectPosition(index);
            gridView.smoothScrollToPosition(index);
        }
    }

    /** Shows the total length of the clips (mm:ss) before a tap changes the selection. */
    public final void prepareItemClick() {
        if (totalText != null && clipManager != null) {
            int ms = clipManager.calcDuration();
            totalText.setText(String.format("%02d:%02d", ms / 1000 / 60, ms / 1000 % 60));
        }
    }

    /** Back to single selection with nothing selected. */
    public final void reset() {
        allSelected = false;
        multiSelect = false;
        adapter.setMultiSelect(false);
        adapter.clearSelection();
        selectTextView.setSelected(false);
        selectTextView.setText(context.getText(R.string.muti_sel));
        adapter.notifyDataSetChanged();
    }

    public final void refresh() {
        prepareItemClick();
        adapter.notifyDataSetChanged();
    }

    /** Drops the clips; the strip is empty until setClipManager is called again. */
    public final void release() {
        clipManager = null;
        adapter.setSource(null);
        adapter.notifyDataSetChanged();
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /** The push button shows the state by its selected look. */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (pushImage != null) {
            pushImage.setSelected(expanded);
        }
    }
}
