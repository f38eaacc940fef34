/*
 * Converts a playback time into a horizontal scroll on a timeline whose items have different
 * widths. Item widths depend on whether a resource is video or image and whether it has a
 * transition. Item start offsets come from the ResourceListAdapter's ItemPositionHelper. The
 * current position is the public scrollOffset field, which this class reads but never updates, so
 * its owner must keep it current. Flinging is disabled. As in the other strip, while scrolling is
 * true a time request is only recorded.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.util.ItemPositionHelper;
import com.lanlario.solmelin.gallery.ResourceListAdapter;
import com.lanlario.solmelin.recyclerhelpers.CenteredItemDecoration;

public class VideoRecyclerView2 extends RecyclerView {
    static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    int screenWidth = 0;
    private boolean scrolling = false;
    private CenteredItemDecoration spacingDecoration;
    public int scrollOffset = 0;
    private int targetPosition = 0;
    private int offsetX = 0;
    private int offsetY = 0;
    private int fullVideoSize;
    private int compactVideoSize;
    private int fullImageSize;
    private int compactImageSize;
    private VideoScrollCallback listener;

    public VideoRecyclerView2(Context context) {
        super(context);
        screenWidth = ScreenUtils.getScreenWidth(context);

    }

    public VideoRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public VideoRecyclerView2(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The first decoration passed must be a CenteredItemDecoration, because the widths below read
        // its spacing.
        super.addItemDecoration(decoration);
        if (decoration instanceof CenteredItemDecoration) {
            this.spacingDecoration = (CenteredItemDecoration)decoration;
        }

        // The widths are recomputed on every addItemDecoration call from the recorded decoration's
        // spacing: 196 or 162 dp for video and 76 or 42 dp for images, plus spacing.
        fullVideoSize = ScreenUtils.dpToPx(getContext(), 196) + this.spacingDecoration.getSpacing();
        compactVideoSize = ScreenUtils.dpToPx(getContext(), 162) + this.spacingDecoration.getSpacing();
        fullImageSize = ScreenUtils.dpToPx(getContext(), 76) + this.spacingDecoration.getSpacing();
        compactImageSize = ScreenUtils.dpToPx(getContext(), 42) + this.spacingDecoration.getSpacing();
    }

    public final void scrollToTime(int position) {
        if (!scrolling) {
            int current = scrollOffset;
            int count = getAdapter().getItemCount();
            int elapsed = 0;
            int size = count;
            int itemDuration = 0;

            // Unlike the other strip, the walk covers every item. An adapter resource's duration
            // takes precedence over the media item's. If nothing matches, size becomes count and
            // itemDuration keeps the last item's value.
            for(int i = 0; i < count; i++) {
                ResourceListAdapter adapter = (ResourceListAdapter)getAdapter();
                InputRes resource = adapter.getResource(i);
                if (resource != null) {
                    itemDuration = resource.duration;
                } else {
                    LHHMediaItemRes item = adapter.getItem(i);
                    if (item != null && item instanceof LHHVideoMediaItem) {
                        itemDuration = (int) ((LHHVideoMediaItem) adapter.getItem(i)).getDuration();
                    } else {
                        itemDuration = 0;
                    }
                }

                if (position < elapsed + itemDuration) {
                    size = i;
                    elapsed += itemDuration;
                    break;
                }

                elapsed += itemDuration;
            }

            // delta is the time into the matched item, and it is clamped below so the fraction
            // never exceeds a full item width.
            int delta = itemDuration - (elapsed - position);
            int offset = 0;
            if (size > 0) {
                ResourceListAdapter timelineAdapter = (ResourceListAdapter)getAdapter();
                if (timelineAdapter != null) {
                    ItemPositionHelper timeline = timelineAdapter.getTimeline();
                    if (timeline != null) {
                        // For the first item the start offset stays 0. Otherwise it is whatever
                        // the timeline helper returns for that index.
                        offset = timeline.getOffsetAt(size);
                    }
                }
            }

            if (delta > itemDuration) {
                delta = itemDuration;
            }

            ResourceListAdapter ad = (ResourceListAdapter)getAdapter();
            // A position past every item looks up index count here, which then decides the width
            // from whatever the adapter returns for it.
            InputRes resource = ad.getResource(size);

            int base = 0;
            if (resource != null) {
                // Type 0 takes the video widths. Any other value takes the image widths.
                if (resource.type == 0) {
                    if (resource.getTransition() != null) {
                        base = fullVideoSize;
                    } else {
                        base = compactVideoSize;
                    }

                } else {
                    if (resource.getTransition() != null) {
                        base = fullImageSize;
                    } else {
                        base = compactImageSize;
                    }
                }
            } else {
                LHHMediaItemRes item = ad.getItem(size);
                if (item != null) {
                    if (item instanceof LHHVideoMediaItem) {
                        // Without a resource, videos and images fall back to the compact widths,
                        // and any other item type leaves base at 0.
                        base = ScreenUtils.dpToPx(getContext(), 162) + this.spacingDecoration.getSpacing();
                    } else if (item instanceof LHHImageMediaItem) {
                        base = ScreenUtils.dpToPx(getContext(), 42) + this.spacingDecoration.getSpacing();
                    }
                }
            }

            // For example, offset 600 with delta 1500 of 3000 and base 600 targets 900, minus the
            // current offset.
            int recoveredX = offset + (int)((float)delta * 1.0f / (float)itemDuration * (float)base) - current;
            // Near an item's end, within 150 time units, the rest of the item is added so the
            // scroll lands on its end.
            if (delta + 150 > itemDuration && itemDuration >= delta) {
                recoveredX = (int)(recoveredX + (float)(itemDuration - delta) * 1.0f / (float)itemDuration * base);
            }
            this.scrollBy(recoveredX, 0);

            this.offsetX = 0;
            this.offsetY = 0;
            this.targetPosition = position;
        } else if (this.targetPosition != position) {
            this.targetPosition = position;
        }
    }

    ClipManager itemListener = null;
    public final void setItemListener(ClipManager listener) {
        itemListener = listener;
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // Returning false without calling super starts no fling, so movement stops as soon as the
        // finger lifts.
        return false;
    }

    public final VideoScrollCallback getListener() {
        return listener;
    }

    public final void setListener(VideoScrollCallback listener) {
        this.listener = listener;
    }

    public final int getCurrentItemOffset() {
        Adapter adapter = getAdapter();
        if (adapter != null && adapter instanceof ResourceListAdapter) {
            // The adapter's timeline turns the tracked pixel offset into its position value. Any
            // other adapter type, or no adapter, gives 0.
            return ((ResourceListAdapter) adapter).getTimelinePosition(scrollOffset);
        }
        return 0;
    }
}
