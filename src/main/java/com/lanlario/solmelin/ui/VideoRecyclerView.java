/*
 * Maps the horizontal scroll position of a thumbnail strip to and from playback time. Each adapter
 * item is treated as one fixed width: the thumbnail size plus the spacing of the
 * HorizontalSpacingDecoration recorded in addItemDecoration. scrollToTime converts a time into a
 * relative scrollBy, while getElapsedDuration and getCurrentIndex convert the pixel offset from
 * getScrollOffset back into a time or an index. While the externally set scrolling flag is true,
 * scrollToTime only records the target. The adapter must be a MediaListAdapter, and a spacing
 * decoration must be added before any width is read.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.clips.ClipManager;
import com.lanlario.solmelin.gallery.MediaListAdapter;
import com.lanlario.solmelin.recyclerhelpers.HorizontalSpacingDecoration;

public class VideoRecyclerView extends RecyclerView {
    private boolean scrolling = false;
    int screenWidth = 0;
    private HorizontalSpacingDecoration spacingDecoration;
    static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private int targetPosition = 0;
    private int offsetX = 0;
    private int offsetY = 0;
    private VideoPageListener listener;

    public VideoRecyclerView(Context context) {
        super(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public VideoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public VideoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public final boolean isScrolling() {
        return scrolling;
    }

    public final void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    public final void addItemDecoration(ItemDecoration decoration) {
        super.addItemDecoration(decoration);
        // Only a HorizontalSpacingDecoration is recorded, and a later one replaces an earlier one.
        if (decoration instanceof HorizontalSpacingDecoration) {
            this.spacingDecoration = (HorizontalSpacingDecoration)decoration;
        }
    }

    public final void scrollToTime(int position) {
        if (!scrolling) {
            int current = getScrollOffset();
            int count = getAdapter().getItemCount();
            int elapsed = 0;
            int size = count - 1;
            int itemDuration = 0;

            // The walk stops before the last adapter item, and non-video items count as zero time.
            // If no item contains the position, size stays count - 1 and itemDuration keeps the
            // last examined item's value.
            for(int i = 0; i < count - 1; ++i) {
                MediaListAdapter adapter = (MediaListAdapter)getAdapter();
                if (adapter.getItem(i) instanceof LHHVideoMediaItem) {
                    itemDuration = (int) ((LHHVideoMediaItem) adapter.getItem(i)).getDuration();
                } else {
                    itemDuration = 0;
                }
                if (position < elapsed + itemDuration) {
                    size = i;
                    elapsed += itemDuration;
                    break;
                }

                elapsed += itemDuration;
            }

            // delta is the time into the found item. For durations 3000 and 2000 and position
            // 4000, item 1 matches with elapsed 5000, so delta = 2000 - 1000 = 1000.
            int delta = itemDuration - (elapsed - position);
            int base = size > 0 ? this.getItemWidth() * size : 0;

            // A position past the total makes delta exceed the item duration, and clamping keeps
            // the fraction at one item width.
            if (delta > itemDuration) {
                delta = itemDuration;
            }

            // The target is an absolute pixel position, and subtracting the current offset makes
            // it relative for scrollBy. With item width 200, the example above targets 200 +
            // 1000/2000 x 200 = 300.
            int recoveredX = base + (int)((float)delta * 1.0f / (float)itemDuration * (float)this.getItemWidth()) - current;

            // Within 150 time units of an item's end, the remaining fraction is added so the
            // target snaps to the item's end. For example, delta 1900 of 2000 adds 10 px at width
            // 200.
            if (delta + 150 > itemDuration && itemDuration >= delta) {
                recoveredX = (int)((float)(itemDuration - delta) * 1.0f / (float)itemDuration * getItemWidth() + recoveredX);
            }

            this.scrollBy(recoveredX, 0);
            this.offsetX = 0;
            this.offsetY = 0;
            this.targetPosition = position;
        } else if (this.targetPosition != position) {
            // During a user scroll no scrolling is done, and only the latest requested time is
            // kept.
            this.targetPosition = position;
        }

    }


    private int getItemWidth() {
        // Every item gets the same width, whatever its type or duration.
        return ((MediaListAdapter)getAdapter()).getThumbnailSize() + spacingDecoration.getSpacing();
    }

    ClipManager itemListener = null;
    public final void setItemListener(ClipManager listener) {
        itemListener = listener;
    }

    public final VideoPageListener getListener() {
        return listener;
    }

    public final void setListener(VideoPageListener listener) {
        this.listener = listener;
    }


    public final int getElapsedDuration() {
        MediaListAdapter adapter = (MediaListAdapter) getAdapter();
        int current = this.getScrollOffset();
        int elapsed = 0;

        // A zero or negative offset returns 0.
        if (current > 0) {
            int itemWidth = this.getItemWidth();

            // For example, an offset of 450 at item width 200 gives two whole items plus 50 px
            // into item 2.
            int delta = current % itemWidth;
            int count = current / itemWidth;

            for(int position = 0; position < count; ++position) {
                LHHMediaItemRes item = adapter.getItem(position);
                if (item instanceof LHHVideoMediaItem) {
                    // A trimmed video counts only its trimmed span here.
                    if (((LHHVideoMediaItem) item).isTrimmed()) {
                        elapsed += ((LHHVideoMediaItem) item).getTrimEnd() - ((LHHVideoMediaItem) item).getTrimStart();
                    } else {
                        elapsed += ((LHHVideoMediaItem) item).getDuration();
                    }
                }
            }

            if (delta != 0) {
                LHHMediaItemRes item = adapter.getItem(count);
                long itemDuration = 0;
                if (item != null) {
                    if (item instanceof LHHVideoMediaItem) {
                        if (((LHHVideoMediaItem) item).isTrimmed()) {
                            itemDuration = ((LHHVideoMediaItem) item).getTrimEnd() - ((LHHVideoMediaItem) item).getTrimStart();
                        } else {
                            itemDuration = ((LHHVideoMediaItem) item).getDuration();
                        }

                    }
                    // The partial item adds its share by pixel fraction: 5000 x 50 / 200 = 1250.
                    elapsed = (int) (itemDuration * delta * 1.0f / itemWidth + elapsed);
                }
            }
        }

        return elapsed;
    }

    public final int getCurrentIndex() {
        int current = this.getScrollOffset();
        int itemWidth = this.getItemWidth();
        // The division is rounded up, so an offset of 450 at width 200 gives 3 and returns index
        // 2.
        int position = (int)Math.ceil((float)current * 1.0f / (float)itemWidth);
        // Only an exact 0 is lifted to 1, so offsets between minus one item width and 0 give index
        // 0, and offsets at or below minus one width give a negative index.
        if (position == 0) {
            position = 1;
        }

        int count = getAdapter().getItemCount();
        // The cap at count - 1 means the largest index returned is count - 2.
        if (position > count - 1) {
            position = count - 1;
        }

        return position - 1;
    }

    private int getScrollOffset() {
        // The cast requires a LinearLayoutManager or a subclass of it.
        LinearLayoutManager manager = (LinearLayoutManager)getLayoutManager();
        if (manager != null) {
            int pos = manager.findFirstVisibleItemPosition();

            View view = this.getChildAt(0);
            if (view != null) {
                int itemWidth = this.getItemWidth();
                int invisibleLeft = manager.getDecoratedRight(view);

                int start = pos * itemWidth;
                if (invisibleLeft > itemWidth) {
                    // For example, with item width 200 and screen width 1080, a first item whose
                    // right edge is at 600 gives -(0 + 600 - 740) = 140.
                    return (start + invisibleLeft - (screenWidth / 2 + itemWidth)) * -1;
                }

                // For example, a first visible position of 3 with its right edge at 150 gives 600
                // + 50 + 540 = 1190.
                return start + (itemWidth - invisibleLeft) + screenWidth / 2;
            }
        }

        // Without a layout manager or child, the RecyclerView's own offset is scaled from its
        // scrollable range onto (count - 1) item widths.
        return (int)((float)this.computeHorizontalScrollOffset() * 1.0f / (float)(this.computeHorizontalScrollRange() - this.computeHorizontalScrollExtent()) * (float)((getAdapter().getItemCount() - 1) * this.getItemWidth()));
    }
}
