package com.solmelin.lib.view;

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
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.sysphotoselector.R;
import com.solmelin.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of chosen pictures at the bottom of the multi photo selector. Each has a delete
 * button; confirmSelection hands the chosen pictures back to the screen that opened the selector,
 * under "video_and_image", and closes the selector.
 */
public class LHHPhotoChooseBarView extends FrameLayout {

    private final ViewGroup container;
    private final List<LHHImageMediaItem> items = new ArrayList<LHHImageMediaItem>();
    private PhotoChooseBarListener listener;

    public LHHPhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bm_selector_bar_view, this);
        container = (ViewGroup) findViewById(R.id.choose_container);
    }

    public final void setChooseBarListener(PhotoChooseBarListener listener) {
        this.listener = listener;
    }

    public final void addItem(LHHImageMediaItem item) {
        items.add(item);
        View itemView = inflate(getContext(), R.layout.bm_selector_item_view, null);
        ImageView icon = (ImageView) itemView.findViewById(R.id.choose_item_icon);
        int size = ScreenUtils.dpToPx(getContext(), 64);
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(getContext(), item, size, 9,
                new ChosenPhotoCallback(icon));
        if (bitmap != null && !bitmap.isRecycled()) {
            icon.setImageBitmap(bitmap);
        }
        itemView.findViewById(R.id.choose_item_delete).setOnClickListener(
                new ChosenPhotoDeleteListener(this, item, itemView));
        container.addView(itemView);
    }

    final void removeItem(LHHImageMediaItem item, View itemView) {
        items.remove(item);
        container.removeView(itemView);
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void confirmSelection() {
        Activity activity = (Activity) getContext();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("video_and_image", new ArrayList<LHHImageMediaItem>(items));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public final void dispose() {
        container.removeAllViews();
        items.clear();
        listener = null;
    }
}
