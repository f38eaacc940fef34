/*
 * Wraps a drag-enabled image grid inflated from view_image_list and backed by an ImageListAdapter.
 * Adapter callbacks, drag start, move and end, and item clicks each go to a separate listener
 * built with this view.
 */
package org.cynefen.slideshow.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.adapter.ImageListAdapter;
import org.cynefen.slideshow.utils.VideoImageRes;

public class EditView extends FrameLayout {
    private DragGridView gridView;
    ImageListAdapter adapter;
    List<VideoImageRes> images = null;

    public EditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_image_list, this, true);
        gridView = findViewById(R.id.gridView);

        adapter = new ImageListAdapter(context);

        // The adapter gets its listener before it is attached to the grid.
        adapter.setListener(new ImageAdapterListener(this));

        gridView.setAdapter(adapter);

        gridView.setDragListener(new DragStateListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }
}
