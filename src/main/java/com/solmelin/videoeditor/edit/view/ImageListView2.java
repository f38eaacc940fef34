/*
 * Builds the transition panel's clip strip from view_image_list2 and connects its grid, push
 * button and multi-select button to listener objects that are given this view. The ClipManager
 * passed to setClipManager feeds both the ImageListAdapter's cells and the total-length label.
 * Each method that changes the selection asks the adapter to change it and then calls
 * notifyDataSetChanged so the cells redraw. The fields are package-private, so other classes in
 * this package, such as the listeners made in initView, can read and change them.
 */
package com.solmelin.videoeditor.edit.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * The clip strip of the transition panel: like ImageListView without dragging; each cell also
 * shows the clip's transition (ImageListAdapter).
 */
public class ImageListView2 extends LinearLayout {

    /**
     * Null until setCallback is called.
     */
    ImageListViewCallback callback;
    ClipManager clipManager;
    Context context;
    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs this
     * view.
     */
    Handler handler = new Handler();
    TextView selectTextView;
    TextView totalText;
    View pushImage;
    boolean allSelected = false;
    boolean multiSelect = false;
    GridView gridView;
    ImageListAdapter adapter;

    public ImageListView2(Context context) {
        super(context);
        initView(context);
    }

    public ImageListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout into this view with attachToRoot set to true, so the ids below are found
     * under this view; there is no guard against a second call, which would inflate the layout
     * again.
     */
    final void initView(Context context) {
        // Stored here because the constructors pass context only to this method.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_image_list2, this, true);
        gridView = (GridView) findViewById(R.id.gridView);
        totalText = (TextView) findViewById(R.id.total_text);
        pushImage = findViewById(R.id.push_imgview);
        findViewById(R.id.push_view).setOnClickListener(new ImageListView2ClickListener(this));
        selectTextView = (TextView) findViewById(R.id.muti_sel);
        selectTextView.setText(context.getText(R.string.muti_sel));
        selectTextView.setOnClickListener(new ImageListView2SelectClickListener(this));

        // The adapter is created before setAdapter and the item click listener, so the grid never
        // runs without one.
        adapter = new ImageListAdapter(context);
        adapter.setListener(new ImageListView2LoadListener(this));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ImageListView2ItemClickListener(this));
    }

    public final void setCallback(ImageListViewCallback callback) {
        this.callback = callback;
    }

    public final void setClipManager(ClipManager clipManager) {
        this.clipManager = clipManager;
        // The adapter gets the same manager, so its cells and the total label read from one
        // source.
        adapter.setSource(clipManager);
        refresh();
    }

    /** The selected clips, the latest last; a live list. */
    public final List<InputRes> getSelectList() {
        return adapter.getSelectedResources();
    }

    /** Selects the clip at index alone and scrolls to it. */
    public final void setSelection(int index) {
        // When selectPosition returns false, the grid is neither redrawn nor scrolled.
        if (adapter.selectPosition(index)) {
            adapter.notifyDataSetChanged();
            gridView.smoothScrollToPosition(index);
        }
    }

    public final void clearSelection() {
        adapter.clearSelection();
        // Redraws the cells so that the cleared selection shows.
        adapter.notifyDataSetChanged();
    }

    /** Shows the total length of the clips (mm:ss) before a tap changes the selection. */
    public final void prepareItemClick() {
        if (totalText != null && clipManager != null) {
            // For example, 125430 ms gives 125430/1000/60 = 2 minutes and 125430/1000%60 = 5
            // seconds, shown as 02:05; the leftover milliseconds are dropped.
            int ms = clipManager.calcDuration();
            totalText.setText(String.format("%02d:%02d", ms / 1000 / 60, ms / 1000 % 60));
        }
    }

    public final void refresh() {
        // The label is updated first, then every cell redraws from the current clips.
        prepareItemClick();
        adapter.notifyDataSetChanged();
    }

    /** The push button shows the state by its selected look; TransEditView reads it back. */
    public final void setExpanded(boolean expanded) {
        // The expanded state is not stored in this class; only the push image's selected state
        // holds it.
        if (pushImage != null) {
            pushImage.setSelected(expanded);
        }
    }
}
