/*
 * Builds the transition strip in a bare activity, lays it out at a fixed size and clicks its
 * items. A plain item reports its transition to the listener at once. A group item reports nothing
 * and instead fills the group's own horizontal list, whose entries report when clicked.
 */
package org.cynefen.slideshow.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.trans.TransSelectListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The transition strip of the transition panel: a transition is picked directly or from its group.
@RunWith(RobolectricTestRunner.class)
public class TransToolBarTest {

    @Test
    public void picksATransitionOrOpensItsGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TransToolBar bar = new TransToolBar(activity);
        // Collects each reported transition in order, so picked.get(1) is the one chosen from the
        // group.
        final List<TransRes> picked = new ArrayList<TransRes>();
        bar.setSelectListener(new TransSelectListener() {
            public void onTransSelected(TransRes res) {
                picked.add(res);
            }
        });
        // The exact 2000 by 120 measure and layout make the strip create its child views; an
        // adapter view has no children for getChildAt before a layout pass.
        activity.setContentView(bar, new ViewGroup.LayoutParams(2000, 120));
        bar.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 2000, 120);

        // none, random, fade, burn, then the groups: push, exit, enter, blinds ...
        bar.performItemClick(bar.getChildAt(2), 2, 2);
        assertEquals(R.string.trans_gradient, picked.get(0).nameResId);

        View blinds = bar.getChildAt(7);
        bar.performItemClick(blinds, 7, 7);
        // Still one entry, because opening a group must not report a transition.
        assertEquals(1, picked.size());
        LHHWBHorizontalListView group = (LHHWBHorizontalListView) blinds.findViewById(R.id.item_listView);
        ViewGroup row = (ViewGroup) group.getChildAt(0);
        assertEquals(6, row.getChildCount());
        row.getChildAt(2).performClick();
        assertEquals(R.string.trans_blinds_3, picked.get(1).nameResId);
    }
}
