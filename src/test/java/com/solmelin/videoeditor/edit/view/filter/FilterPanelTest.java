/*
 * Two checks of FilterPanel. The first turns on multi-select, picks the third clip in the grid
 * strip and taps a filter; the callback must fire once with two clips, the first, already picked,
 * and the third. The second puts the panel on screen, long-presses the first clip, drags it below
 * the strip three times, and counts the scroll runnables waiting in the main looper's queue,
 * reading the queue by reflection.
 */
package com.solmelin.videoeditor.edit.view.filter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

// The filter panel: the clips picked in its strip get the filter tapped in the filter strip.
@RunWith(RobolectricTestRunner.class)
public class FilterPanelTest {

    @Test
    public void tappedFilterGoesToEveryPickedClip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputRes first = new InputRes();
        InputRes second = new InputRes();
        InputRes third = new InputRes();
        // The panel is built with a null second argument and is not attached to the window in this
        // test.
        FilterPanel panel = new FilterPanel(activity, null);
        panel.setEditListener(new ClipManager(new ArrayList<InputRes>(Arrays.asList(first, second, third))));
        final List<String> applied = new ArrayList<String>();
        panel.setCallback(new FilterPanelCallback() {
            public void onApplyFilter(List<InputRes> input, FilterEffect filter) {
                applied.add(input.size() + " " + filter.getTitle());
            }
            public void onCancel() { }
            public void onConfirm() { }
        });

        // multi-select, then add the third clip to the first
        panel.findViewById(R.id.muti_sel).performClick();
        // Idling delivers whatever the multi-select tap posted before the grid is used.
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) panel.findViewById(R.id.gridView);
        // getView builds the cell for position 2 on demand, since the detached grid has no
        // laid-out children; performItemClick then goes through the grid's item click listener.
        View cell = grid.getAdapter().getView(2, null, grid);
        grid.performItemClick(cell, 2, 2);
        ViewGroup filters = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.hrzFilter)).getChildAt(0);
        // The fourth child of the filter row is tapped; its title is expected to be C3.
        filters.getChildAt(3).performClick();

        // One callback carrying two clips, so the first, picked before the tap, counts along with
        // the third.
        assertEquals("[2 C3]", applied.toString());
        // The select list keeps the order of the strip, first before third.
        assertEquals(Arrays.asList(first, third), panel.getImageListView().getSelectList());
    }

    @Test
    public void draggingPastTheStripsEdgeRunsOneScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanel panel = new FilterPanel(activity, null);
        panel.setEditListener(new ClipManager(new ArrayList<InputRes>(Arrays.asList(new InputRes(), new InputRes()))));
        // Attaching and idling lay the grid out, so getChildAt(0) returns a real cell with a
        // position.
        activity.setContentView(panel);
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) panel.findViewById(R.id.gridView);
        View cell = grid.getChildAt(0);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        // Touch down at the horizontal centre of the first cell, 5 px below its top edge.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, cell.getTop() + 5, 0));
        // the long press picks the clip up
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // the finger moves three times below the strip's lower quarter
        for (int i = 1; i <= 3; i++) {
            // Moves to 1, 2 and 3 px below the grid's bottom edge, each with a fresh event time.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, grid.getHeight() + i, 0));
        }

        // each scroll reposts itself while the finger stays past the edge, so one must be queued
        int scrolls = 0;
        // Walks the MessageQueue's linked list through its mMessages and next fields, counting
        // pending messages without running them.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getSimpleName().equals("DragGridScrollRunnable")) {
                scrolls++;
            }
        }
        // Exactly one: three moves past the edge must leave one scroll queued, not three.
        assertEquals(1, scrolls);
    }
}
