/*
 * Feeds a sticky-header grid from a list of groups, treating them as one flat run of positions.
 * getCount sums the group sizes, getHeaderId maps a flat position to its group index, and getItem
 * maps it to the item inside that group. getHeaderView labels each group with the date of its
 * first item, or a "today" string. getView binds a thumbnail cell, tags its ImageView with a type
 * prefix and item id, and asks ThumbnailLoader for a bitmap; later bitmaps go through
 * GridImageLoadCallback, which finds the cell by that tag inside gridView. Items are cast to
 * LHHMediaItemRes, so T must be that type or a subclass.
 */
package com.solmelin.mutimediaselector.pick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.MultiVideoImageSelectorActivity;
import com.solmelin.mutimediaselector.R;
import com.solmelin.mutimediaselector.pick.loader.ThumbnailLoader;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.sql.Date;
import java.util.List;

@SuppressLint("DefaultLocale")
public class MediaGridAdapter<T> extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    protected static final String TAG = MediaGridAdapter.class
            .getSimpleName();
    private Context context;

    private List<List<T>> groups;


    /**
     * Set by setGridView and nulled by clearGridView; while it is null, GridImageLoadCallback
     * drops late thumbnails.
     */
    StickyGridHeadersGridView gridView = null;

    public MediaGridAdapter(Context context, List<List<T>> groups) {
        this.context = context;
        this.groups = groups;
    }


    /**
     * Builds the date header shown above each group of items.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public final View getHeaderView(int position, View convertView,
                        ViewGroup parent) {
        DateHeaderHolder holder;
        // Only a freshly inflated header does the findViewById lookup; a recycled one brings its
        // holder in its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.muti_res_header_item,
                    null);
            holder = new DateHeaderHolder(this);
            holder.dateText = (TextView) convertView.findViewById(R.id.textItem);
            convertView.setTag(holder);
        } else {
            holder = (DateHeaderHolder) convertView.getTag();
        }

        convertView.setClickable(false);

        // Past-the-end positions give groups.size() and fall into the empty-text branch below.
        long dateIndex = getHeaderId(position);

        if (groups != null && dateIndex >= 0 && dateIndex < groups.size()) {
            // getHeaderId stops only on a group whose size is positive, so get(0) always finds an
            // item here.
            LHHMediaItemRes lhhMediaItemRes = (LHHMediaItemRes) groups
                    .get((int) dateIndex).get(0);
            long currentTime = System.currentTimeMillis();
            // getDate() is used as epoch milliseconds, the unit java.sql.Date(long) takes.
            Date date = new Date(lhhMediaItemRes.getDate());
            Date today = new Date(currentTime);

            String dateString;
            // java.sql.Date prints only the day, so equal strings mean the same day
            if (date.toString().equals(today.toString())) {
                dateString = context.getResources().getString(
                        R.string.muti_video_today);
            } else {
                dateString = date.toString();
            }
            holder.dateText.setText(dateString);
        } else {
            holder.dateText.setText("");
        }

        return convertView;
    }

    /**
     * Returns the index of the group that contains the given position.
     */
    @Override
    public final long getHeaderId(final int position) {
        // Negative positions map to group 0.
        if (position < 0) {
            return 0;
        }
        // Adds group sizes until the running total passes the position: with sizes [3, 2],
        // positions 0-2 give 0, 3-4 give 1, and 5 or more give 2, which equals groups.size().
        // Empty groups are skipped, and a null groups gives 0.
        int startPosition = 0;
        int groupIndex = 0;
        if (groups != null) {

            for (List<T> group : groups) {
                int groupLength = group.size();
                startPosition += groupLength;
                if (position < startPosition) {
                    break;
                }
                groupIndex++;
            }
        }
        return groupIndex;
    }

    /**
     * Walks the groups the same way as getHeaderId(int) and returns null for negative or past-the-end
     * positions. With sizes [3, 2], position 4 gives the second item of group 1.
     */
    @Override
    public T getItem(final int position) {
        if (position < 0) {
            return null;
        }
        int startPosition = 0;
        if (groups != null) {

            for (List<T> group : groups) {
                int oldStartPosition = startPosition;
                int groupLength = group.size();
                startPosition += groupLength;
                if (position < startPosition) {
                    // position - oldStartPosition is the offset inside the group that holds it.
                    return group.get(position - oldStartPosition);
                }
            }
        }
        return null;
    }

    @Override
    public long getItemId(final int position) {

        // The flat position doubles as the id, so ids change whenever the groups change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        MediaItemHolder holder;

        // A recycled cell keeps its holder, but the new position is written back into it.
        if (convertView == null) {
            convertView = android.view.View.inflate(context,
                    R.layout.muti_res_item_gallery, null);
            holder = new MediaItemHolder(this, convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (MediaItemHolder) convertView.getTag();
            holder.position = position;
        }

        LHHMediaItemRes item = (LHHMediaItemRes) getItem(position);

        if (item != null) {
            // Clears the previous item's bitmap so a recycled cell shows nothing until its own
            // thumbnail is ready.
            holder.thumbView.setImageBitmap(null);

            // The "V" or "I" prefix keeps a video and an image with the same id apart;
            // GridImageLoadCallback searches for this exact tag.
            if (item instanceof LHHVideoMediaItem) {
                holder.thumbView.setTag("V" + item.getId());
            } else {
                holder.thumbView.setTag("I" + item.getId());
            }
            ThumbnailLoader loader = ThumbnailLoader.getInstance();

            // Requested width is one column of the screen, e.g. 1080 px over 4 columns gives 270.
            int reqWidth = ScreenUtils.getScreenWidth(context)
                    / MultiVideoImageSelectorActivity.gridColumns;

            // Estimates how many thumbnails fit on screen plus a margin: with height 1920 and
            // width 270, (7 + 1) * (4 + 1) + 3 = 43.
            int cacheCount = (ScreenUtils.getScreenHeight(context) / reqWidth + 1)
                    * (MultiVideoImageSelectorActivity.gridColumns + 1) + 3;
            Bitmap bitmap = loader
                    .loadThumbnail(context, item, reqWidth,
                            cacheCount, new GridImageLoadCallback(this));

            // A usable bitmap returned right away is shown now; bitmaps handed to the callback are
            // placed by tag instead.
            if (bitmap != null && !bitmap.isRecycled()) {
                holder.thumbView.setImageBitmap(bitmap);
            }

            if (item instanceof LHHVideoMediaItem) {
                LHHVideoMediaItem videoItemInfo = (LHHVideoMediaItem) item;
                long duration = videoItemInfo.getDuration();
                // Duration is taken as milliseconds: 125000 gives 2 and 5, printed "02:05"; from
                // 10 minutes on there is no leading zero, e.g. 754000 prints "12:34".
                int second = (int) (duration / 1000) % 60;
                int minute = (int) (((float) (duration / 1000)) / 60);
                String time = null;
                if (minute < 10) {
                    time = String.format("0%d:%02d", minute, second);
                } else {
                    time = String.format("%d:%02d", minute, second);
                }
                holder.durationView.setText(time);
                holder.durationView.setVisibility(View.VISIBLE);
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.durationView.setVisibility(View.INVISIBLE);
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            // "XX" plus the position never matches a "V" or "I" tag, so no late thumbnail lands in
            // an empty cell.
            holder.thumbView.setTag("XX" + position);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Must agree with getItem and getHeaderId, which walk the same lists; a null groups gives
        // 0.
        int size = 0;
        if (groups != null) {
            for (List<T> group : groups) {
                size += group.size();
            }
        }
        return size;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the grid ask isEnabled for each position, which BaseAdapter
        // answers with true.
        return false;
    }

    /**
     * Must be called before GridImageLoadCallback can place late thumbnails in the grid.
     */
    public final void setGridView(StickyGridHeadersGridView gridView) {
        this.gridView = gridView;

    }

    /**
     * After this, late thumbnails no longer touch the grid.
     */
    public final void clearGridView() {
        this.gridView = null;
    }
}
