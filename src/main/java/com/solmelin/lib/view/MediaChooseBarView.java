/*
 * Keeps the chosen media items both as a list and as item views in the bar's container, in the
 * same order. addItem loads a thumbnail for each new item and wires its delete button to
 * ChosenItemDeleteListener, which calls removeItem. Only removals tell the listener. confirm
 * returns a copy of the list to the calling Activity, and release empties both and drops the
 * listener.
 */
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
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of chosen items at the bottom of a multi selector, the pictures' or the videos'. Each
 * has a delete button; confirm hands the chosen items back to the screen that opened the selector,
 * under "video_and_image", and closes the selector. Subclasses give the layouts and view ids.
 */
public abstract class MediaChooseBarView<T extends LHHMediaItemRes> extends FrameLayout {

    private final ViewGroup container;
    private final int itemLayout;
    private final int iconId;
    private final int deleteId;
    /**
     * Kept in step with the container's children; removeItem drops the first item equal to the
     * given one.
     */
    private final List<T> items = new ArrayList<T>();
    private ChooseBarListener listener;

    protected MediaChooseBarView(Context context, AttributeSet attrs, int barLayout, int containerId,
                                 int itemLayout, int iconId, int deleteId) {
        super(context, attrs);
        // Inflates the subclass's bar layout into this frame; containerId must exist in it, since
        // every add and remove uses container.
        inflate(context, barLayout, this);
        container = (ViewGroup) findViewById(containerId);
        this.itemLayout = itemLayout;
        this.iconId = iconId;
        this.deleteId = deleteId;
    }

    protected final void setListener(ChooseBarListener listener) {
        this.listener = listener;
    }

    public final void addItem(T item) {
        items.add(item);
        // Inflated without a parent, so the item view is attached only by container.addView below.
        View itemView = inflate(getContext(), itemLayout, null);
        ImageView icon = (ImageView) itemView.findViewById(iconId);
        int size = ScreenUtils.dpToPx(getContext(), 64);
        // A bitmap returned here is shown at once; the ChosenItemCallback sets the same icon when
        // it is called with an image.
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(getContext(), item, size, 9,
                new ChosenItemCallback(icon));
        if (bitmap != null && !bitmap.isRecycled()) {
            icon.setImageBitmap(bitmap);
        }
        itemView.findViewById(deleteId).setOnClickListener(
                new ChosenItemDeleteListener(this, item, itemView));
        container.addView(itemView);
    }

    final void removeItem(LHHMediaItemRes item, View itemView) {
        items.remove(item);
        container.removeView(itemView);
        if (listener != null) {
            // Called after both removals, so getItemCount already gives the new count.
            listener.onSelectionChanged();
        }
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void confirm() {
        // The view's context must be an Activity, otherwise this cast throws.
        Activity activity = (Activity) getContext();
        Intent data = new Intent();
        // The copy keeps later changes to the bar's list out of the result intent.
        data.putParcelableArrayListExtra("video_and_image", new ArrayList<T>(items));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public final void release() {
        container.removeAllViews();
        items.clear();
        // Without a listener, later removals notify no one.
        listener = null;
    }
}
