/*
 * Image strip holding a drag-reorderable grid with an ImageListAdapter, a total label, a push
 * button and a multi-select button. getImages and getSnapshot expose the adapter's picked images,
 * and BaseEditView uses them to find the last picked one. scrollToItem moves the grid and the
 * adapter's selection together unless a one-shot skip flag is set.
 */
package org.cynefen.slideshow.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.adapter.ImageListAdapter;
import org.cynefen.slideshow.utils.VideoImageRes;

public class ImageListView extends LinearLayout{
    private DragGridView gridView;
    private TextView totalText;

    ImageListAdapter adapter;
    Context context;
    List<VideoImageRes> images = null;

    boolean selectMode = false;
    boolean pushing = false;
    Button mutiSelButton = null;

    Handler handler = new Handler();
    /**
     * One-shot flag: markSkipNextScroll sets it, and the next scrollToItem clears it and does
     * nothing else.
     */
    boolean skipNextScroll = false;

    static boolean markSkipNextScroll(ImageListView view) {
        view.skipNextScroll = true;
        return true;
    }

    public ImageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public ImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ImageListView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Scrolls the item to the top and asks the adapter to select it; the grid is refreshed only
     * when selectPosition returns true.
     */
    public final void scrollToItem(final int position){
        if (skipNextScroll){
            skipNextScroll = false;
        }else {
            if (gridView != null) {
                this.gridView.smoothScrollToPositionFromTop(position, 0);
            }
            if (adapter != null) {
                boolean b = adapter.selectPosition(position);
                if (b)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    public final void refreshAdapter(){
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_image_list, this, true);
        gridView = findViewById(R.id.gridView);
        totalText = findViewById(R.id.total_text);
        findViewById(R.id.push_view).setOnClickListener(new PushClickListener(this));

        mutiSelButton = findViewById(R.id.muti_sel);
        mutiSelButton.setText(this.context.getText(R.string.muti_sel));
        this.mutiSelButton.setOnClickListener(new MutiSelClickListener(this));

        adapter = new ImageListAdapter(context);

        adapter.setListener(new ListAdapterListener(this));

        gridView.setAdapter(adapter);

        gridView.setDragListener(new ListDragListener(this));
        gridView.setOnItemClickListener(new ListItemClickListener(this));
    }

    public final List<VideoImageRes> getImages(){
        // Null when there is no adapter; otherwise the list the adapter reports as picked.
        return (this.adapter != null)?this.adapter.getSelected():null;
    }

    /**
     * The picture of the last picked image, loaded if need be; null when none is picked.
     */
    public final Bitmap getSnapshot() {
        List<VideoImageRes> picked = getImages();
        if (picked == null || picked.isEmpty()) {
            return null;
        }
        return picked.get(picked.size() - 1).loadIcon();
    }
}
