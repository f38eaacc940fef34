/*
 * Second image strip, inflated from view_image_list2 and backed by a TransitionListAdapter on a
 * GridView with no drag listener. Push, multi-select, adapter and item-click events each go to a
 * listener built with this view. updateTotalText shows the adapter's count in the total label.
 * skipNextScroll is a one-shot flag set through markSkipNextScroll.
 */
package org.cynefen.slideshow.edit.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.adapter.TransitionListAdapter;
import org.cynefen.slideshow.utils.VideoImageRes;

public class ImageListView2 extends LinearLayout {
    private GridView gridView;
    private TextView totalText;

    TransitionListAdapter adapter;
    Context context;
    private List<VideoImageRes> images = null;

    boolean selectMode = false;
    boolean pushing = false;

    Button mutiSelButton = null;
    boolean skipNextScroll = false;

    Handler handler = new Handler();

    static boolean markSkipNextScroll(ImageListView2 view) {
        view.skipNextScroll = true;
        return true;
    }

    public ImageListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public ImageListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ImageListView2(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses its own layout, view_image_list2, rather than the one ImageListView inflates.
        inflater.inflate(R.layout.view_image_list2, this, true);
        gridView = findViewById(R.id.gridView);
        totalText = findViewById(R.id.total_text);
        findViewById(R.id.push_view).setOnClickListener(new GridPushClickListener(this));

        mutiSelButton = findViewById(R.id.muti_sel);
        mutiSelButton.setText(this.context.getText(R.string.muti_sel));
        this.mutiSelButton.setOnClickListener(new GridMutiSelClickListener(this));

        adapter = new TransitionListAdapter(context);

        adapter.setListener(new GridAdapterListener(this));

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new ImageListClickListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        event.getAction();
        return super.dispatchTouchEvent(event);
    }

    /**
     * Shows how many pictures the strip holds.
     */
    final void updateTotalText() {
        // Skipped until both views exist; the number shown is the adapter's full item count, not
        // only picked items.
        if (totalText != null && adapter != null) {
            totalText.setText(String.valueOf(adapter.getCount()));
        }
    }
}
