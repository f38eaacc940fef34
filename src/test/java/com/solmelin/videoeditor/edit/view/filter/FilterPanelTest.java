package com.solmelin.videoeditor.edit.view.filter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The filter panel: the clips picked in its strip get the filter tapped in the filter strip.
@RunWith(RobolectricTestRunner.class)
public class FilterPanelTest {

    @Test
    public void tappedFilterGoesToEveryPickedClip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputRes first = new InputRes();
        InputRes second = new InputRes();
        InputRes third = new InputRes();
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
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) panel.findViewById(R.id.gridView);
        View cell = grid.getAdapter().getView(2, null, grid);
        grid.performItemClick(cell, 2, 2);
        ViewGroup filters = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.hrzFilter)).getChildAt(0);
        filters.getChildAt(3).performClick();

        assertEquals("[2 C3]", applied.toString());
        assertEquals(Arrays.asList(first, third), panel.getImageListView().getSelectList());
    }
}
