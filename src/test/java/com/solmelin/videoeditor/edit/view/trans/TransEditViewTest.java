package com.solmelin.videoeditor.edit.view.trans;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.widget.TransToolBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The transition panel: a transition, then its length, for the transition after the selected clip.
@RunWith(RobolectricTestRunner.class)
public class TransEditViewTest {

    @Test
    public void pickedTransitionAndItsLengthGoToTheSelectedClip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final InputRes first = new InputRes();
        InputRes second = new InputRes();
        TransEditView panel = new TransEditView(activity);
        panel.setImageManager(new ClipManager(new ArrayList<InputRes>(Arrays.asList(first, second))));
        final List<String> calls = new ArrayList<String>();
        panel.setCallback(new Callback() {
            public void applyTrans(List<InputRes> list, TransRes trans) {
                calls.add("trans " + list.contains(first) + " " + trans.name);
            }
            public void applyTransDuration(List<InputRes> list, float seconds) {
                calls.add("length " + list.contains(first) + " " + seconds);
            }
        });
        activity.setContentView(panel, new ViewGroup.LayoutParams(-1, -1));
        TransToolBar strip = (TransToolBar) panel.findViewById(R.id.tb_trans);
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 120);

        strip.performItemClick(strip.getChildAt(3), 3, 3); // burn
        GridView grid = (GridView) panel.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        panel.findViewById(R.id.trans_time_edit).performClick();
        panel.timeEditView.onSeek(1.5f);

        assertEquals("[trans true burn, length true 1.5]", calls.toString());
        assertEquals(0, panel.getImageListView().getSelectList().size());
    }

    abstract static class Callback implements TransEditCallback {
        public InputRes getCurrentRes() { return null; }
        public void onSkip() { }
        public void onClose() { }
        public void onRefresh() { }
        public void setLoading(boolean loading) { }
        public void onConfirm() { }
        public void setSelectedRes(InputRes res) { }
    }
}
