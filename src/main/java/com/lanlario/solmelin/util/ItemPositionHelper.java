package com.lanlario.solmelin.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The clip strip's time line: items of their own widths and durations laid end to end, so that a
 * scroll offset in pixels turns into a time and an item, and an item into its pixel start.
 */
public final class ItemPositionHelper {
    private final List<TimelineItem> items = new ArrayList<TimelineItem>();

    public final void setItems(List<TimelineItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    /**
     * Inserts after index, as the strip inserts a copy after the clip it was made from.
     */
    public final void addItem(int index, TimelineItem item) {
        int at = Math.max(0, Math.min(index + 1, items.size()));
        items.add(at, item);
    }

    public final void removeItem(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
        }
    }

    /**
     * Gives the item at index a new duration in ms.
     */
    public final void update(int index, int duration) {
        if (index >= 0 && index < items.size()) {
            items.get(index).duration = duration;
        }
    }

    /**
     * The item under the pixel offset px; past the end, the last item.
     */
    public final int getPosition(int px) {
        int start = 0;
        for (int i = 0; i < items.size(); i++) {
            start += items.get(i).width;
            if (px < start) {
                return i;
            }
        }
        return Math.max(0, items.size() - 1);
    }

    /**
     * The pixel start of the item at index.
     */
    public final int getOffsetAt(int index) {
        int offset = 0;
        for (int i = 0; i < index && i < items.size(); i++) {
            offset += items.get(i).width;
        }
        return offset;
    }

    /**
     * The time in ms at the pixel offset px: the durations of the items before it plus the part
     * of its own; past the end, the total duration.
     */
    public final float getPositionAt(int px) {
        float time = 0;
        int start = 0;
        for (TimelineItem item : items) {
            if (px < start + item.width) {
                if (px > start && item.width > 0) {
                    time += (px - start) * (float) item.duration / item.width;
                }
                return time;
            }
            start += item.width;
            time += item.duration;
        }
        return time;
    }
}
