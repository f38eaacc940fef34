/*
 * Backs a list of effect rows from an EffectList, each row with a two-thumb seekbar, a thumbnail
 * and an optional delete control. getView binds a row, and seekbar and delete events are relayed
 * through SeekBarChangeListener and DeleteClickListener to the single EffectChangeListener set
 * here. The thumb bitmaps are shared by all rows, and thumbnails are cached by path. The adapter
 * also keeps every view it inflates so that release can detach the images before freeing the
 * bitmaps. After release the context is null, so getView returns null.
 */
package org.cynefen.slideshow.filter.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.cynefen.musicvideo.slideshowtemp.R;

public final class SpecialEffectAdapter2 extends BaseAdapter
{
    private Context context;

    private View emptyView = null;

    /**
     * Every row inflated here, kept so that release can reach each one.
     */
    private List<View> rowViews = new ArrayList<>();

    EffectList effectList;

    /**
     * Seekbar thumb images, decoded once and shared by all rows.
     */
    private Bitmap leftBitmap, rightBitmap;

    /**
     * Thumbnails keyed by effect path; an entry whose bitmap has been recycled is reloaded on the
     * next bind.
     */
    private Map<String, Bitmap> bitmapCache = new HashMap<>();

    EffectChangeListener changeListener;

    /**
     * Maximum seekbar value; getView scales each effect's range by it.
     */
    private int barValue = 0;
    private int stepCount = 1;

    private boolean deleteVisible = false;

    public SpecialEffectAdapter2(Context aContext) {
        context = aContext;
    }

    public final void setChangeListener(EffectChangeListener aListener) {
        changeListener = aListener;
    }

    public final void setEffectList(EffectList aList) {
        effectList = aList;
    }

    /**
     * Once set, every later bind shows the delete control; nothing here sets it back to false.
     */
    public final void enableDelete() {
        deleteVisible = true;
    }

    /**
     * Applies on each row's next getView; rows already bound keep their old maximum until they are
     * rebound.
     */
    public final void setBarValue(int aValue) {
        barValue = aValue;
    }

    @Override
    public final int getCount() {
        return effectList != null ? effectList.getCount() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return effectList != null ? effectList.getItemAt(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        // Without a context or a list nothing is bound, and the method returns null.
        if (context != null && effectList != null)
        {
            if (convertView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.view_special_control_list_row, parent, false);

                rowViews.add(rowView);
            }
            else {
                rowView = convertView;
            }

            SpecialEffectRes res = (SpecialEffectRes) getItem(position);

            // INIT BITMAPS
            if (leftBitmap == null || leftBitmap.isRecycled()) {
                // Decoded again if release or anything else has recycled it, so rows get a live
                // bitmap.
                leftBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ss_cut_left);
            }

            if (rightBitmap == null || rightBitmap.isRecycled()) {
                rightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ss_cut_right);
            }

            // INIT DOUBLESEEKBAR
            // --------------------------------------------------------------------
            DoubleSeekBar2 seekbar = rowView.findViewById(R.id.sticker_control_row_seekbar);

            if (seekbar != null)
            {
                seekbar.setIndex(position);
                // Detaches the old listener first, so any callback fired by the setup below is not
                // relayed; the listener is attached again once setup is done.
                seekbar.setOnRangeChangedListener(null);

                seekbar.setMaxValue(barValue);

                // Both range ends are the effect's start and end scaled by barValue and truncated:
                // start 0.25 and end 0.5 with barValue 400 give 100..200.
                if (res != null)
                    seekbar.setRange((int) (res.getRangeStart() * barValue), (int) (res.getRangeEnd() * barValue));

                seekbar.refresh();

                seekbar.setThumbBitmaps(leftBitmap, rightBitmap);

                seekbar.setOnRangeChangedListener(new SeekBarChangeListener(this));

                seekbar.invalidate();
            }

            // INIT IMAGE
            // --------------------------------------------------------------------
            ImageView img = rowView.findViewById(R.id.sticker_control_row_img);

            // Cleared first, so a reused row does not keep showing the previous item's thumbnail
            // when loading fails.
            if (img != null && res != null)
            {
                img.setImageBitmap(null);

                if (bitmapCache == null)
                    bitmapCache = new HashMap<String, Bitmap>();

                Bitmap cacheBitmap = null;

                String thumbKey = res.getPath();

                if (bitmapCache.containsKey(thumbKey)) {
                    cacheBitmap = bitmapCache.get(thumbKey);
                }

                // Loads when the path is not cached or its bitmap was recycled; only a live bitmap
                // is cached, so a failed load is tried again on the next bind.
                if (cacheBitmap == null || cacheBitmap.isRecycled())
                {
                    cacheBitmap = res.loadBitmap(context);

                    if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                        bitmapCache.put(thumbKey, cacheBitmap);
                    }
                }

                if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                    img.setImageBitmap(cacheBitmap);
                }
            }

            // DELETE BUTTON
            FrameLayout deleteLayout = rowView.findViewById(R.id.itemDelete);
            if (deleteLayout != null) {
                // Stores the row index plus 1000 as a string; DeleteClickListener parses it and
                // subtracts 1000, so row 5 is tagged "1005".
                deleteLayout.setTag("" + (position + 1000));

                if (deleteVisible)
                    deleteLayout.setVisibility(View.VISIBLE);
                else
                    deleteLayout.setVisibility(View.GONE);

                deleteLayout.setOnClickListener(new DeleteClickListener(this));
            }
        }

        return rowView;
    }

    /**
     * Drops the change listener and context first, so later getView calls return null and no
     * seekbar or delete event is relayed.
     */
    public final void release() {
        changeListener = null;

        context = null;

        if (rowViews != null)
        {
            int size = rowViews.size();
            // Detaches the images in every inflated row before the bitmaps below are recycled, so
            // no ImageView keeps a recycled bitmap.
            for (int i = 0; i < size; i++)
            {
                View v = rowViews.get(i);

                // SEEKBAR
                DoubleSeekBar2 seekbar = v.findViewById(R.id.sticker_control_row_seekbar);
                if (seekbar != null) {
                    seekbar.release();
                }

                // IMAGE
                ImageView img = v.findViewById(R.id.sticker_control_row_img);
                if (img != null) {
                    img.setImageBitmap(null);
                }
            }
        }

        // A bitmap that is already recycled is not recycled again; the field is nulled so that
        // getView would decode it afresh.
        if (leftBitmap != null)
        {
            if (!leftBitmap.isRecycled())
                leftBitmap.recycle();
            leftBitmap = null;
        }

        if (rightBitmap != null)
        {
            if (!rightBitmap.isRecycled())
                rightBitmap.recycle();
            rightBitmap = null;
        }

        if (bitmapCache != null)
        {
            // Recycles every cached thumbnail, then empties the map so later binds load them
            // again.
            for (Bitmap v : bitmapCache.values())
            {
                if (v != null && !v.isRecycled()) {
                    v.recycle();
                }
            }

            bitmapCache.clear();
        }
    }
}
