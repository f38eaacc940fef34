/*
 * Walks the items once, opening a new group whenever an item's date falls outside the local day of
 * the current group. Items must come sorted by date; same-day items that are not adjacent end up
 * in separate groups.
 */
package com.solmelin.lib.service;

import com.solmelin.lib.media.LHHMediaItemRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Splits a folder's items, newest first, into one group per calendar day (local time), the way the
 * pickers show them under a date header.
 */
public final class DayGroups {

    private DayGroups() {
    }

    public static <T extends LHHMediaItemRes> List<List<T>> byDay(List<T> items) {
        List<List<T>> groups = new ArrayList<List<T>>();
        List<T> group = null;
        long dayStart = 0;
        long dayEnd = 0;
        Calendar calendar = Calendar.getInstance();
        for (T item : items) {
            long date = item.getDate();
            if (group == null || date < dayStart || date >= dayEnd) {
                // Day bounds are the midnight of the item's date and the next calendar day's
                // midnight, so 23- and 25-hour days fit; an item at 15:30 gets that day's midnight
                // and the following one.
                calendar.setTimeInMillis(date);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                dayStart = calendar.getTimeInMillis();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dayEnd = calendar.getTimeInMillis();
                group = new ArrayList<T>();
                groups.add(group);
            }
            group.add(item);
        }
        return groups;
    }
}
