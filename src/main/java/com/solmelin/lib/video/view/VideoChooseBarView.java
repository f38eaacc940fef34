package com.solmelin.lib.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadListener;
import com.solmelin.lib.sysvideoselector.R;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of chosen videos at the bottom of the multi video selector. Each has a delete button;
 * confirm hands the chosen videos back to the screen that opened the selector, under
 * "video_and_image", and closes the selector.
 */
public class VideoChooseBarView extends FrameLayout {

    private final ViewGroup container;
    private final List<LHHVideoMediaItem> items = new ArrayList<LHHVideoMediaItem>();
    private VideoChooseListener listener;

    public VideoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bm_video_selector_bar_view, this);
        container = (ViewGroup) findViewById(R.id.video_sel_piccontainer);
    }

    public final void setChooseListener(VideoChooseListener listener) {
        this.listener = listener;
    }

    public final void addItem(LHHVideoMediaItem item) {
        items.add(item);
        View itemView = inflate(getContext(), R.layout.bm_video_selector_item_view, null);
        ImageView icon = (ImageView) itemView.findViewById(R.id.video_sel_item_icon);
        int size = ScreenUtils.dpToPx(getContext(), 64);
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(getContext(), item, size, 9,
                new ChosenThumbnailCallback(icon));
        if (bitmap != null && !bitmap.isRecycled()) {
            icon.setImageBitmap(bitmap);
        }
        itemView.findViewById(R.id.video_sel_delete_icon).setOnClickListener(
                new ChosenDeleteClickListener(this, item, itemView));
        container.addView(itemView);
    }

    final void removeItem(LHHVideoMediaItem item, View itemView) {
        items.remove(item);
        container.removeView(itemView);
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void confirm() {
        Activity activity = (Activity) getContext();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("video_and_image", new ArrayList<LHHVideoMediaItem>(items));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public final void release() {
        container.removeAllViews();
        items.clear();
        listener = null;
    }
}
