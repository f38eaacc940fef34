/*
 * Builds the sticker bar in a plain activity and checks how a resource tag and clicks move through
 * it. A group click fills the grid, and a grid click hands the picked sticker to the listener.
 */
package com.solmelin.stickerbar.xlbsticker.stickerbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.stickerbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XlbStickerBarViewTest {

    @Test
    public void barListsTheGroupsAndHandsOnThePickedSticker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XlbStickerBarView bar = new XlbStickerBarView(activity);
        bar.setResourceTag("instalens");
        // The listener's calls are collected, so the test can check that one click gives exactly
        // one sticker.
        final List<Resource> picked = new ArrayList<Resource>();
        bar.setOnStickerSelectListener(new OnStickerSelectListener() {
            @Override
            public void onStickerSelected(Resource resource) {
                picked.add(resource);
            }
        });
        ViewGroup groups = (ViewGroup) bar.findViewById(R.id.stickerbar_group_list);
        assertEquals(3, groups.getChildCount());

        groups.getChildAt(1).performClick(); // the "heart" group
        GridView grid = (GridView) bar.findViewById(R.id.stickerbar_grid);
        assertEquals(24, grid.getAdapter().getCount());
        // Positions count from 0 and sticker files from 1, so position 1 is heart/2.png; no item
        // view is passed with the click.
        grid.performItemClick(null, 1, 1);

        assertEquals(1, picked.size());
        // The listener receives a Resource; the cast shows that it is a StickerRes carrying the
        // image path and the type.
        StickerRes sticker = (StickerRes) picked.get(0);
        assertEquals("heart/2.png", sticker.getImagePath());
        assertEquals(ResourceType.ASSERT, sticker.getType());
    }

    @Test
    public void resourceTagNamesTheGroupTheBarOpensOn() {
        XlbStickerBarView bar = new XlbStickerBarView(Robolectric.buildActivity(Activity.class).setup().get());
        // Tag "cute" makes the grid show that group without any click, so item 0 is its first
        // icon, cute/icons/icon_1.png.
        bar.setResourceTag("cute");

        GridView grid = (GridView) bar.findViewById(R.id.stickerbar_grid);
        assertEquals("cute/icons/icon_1.png", ((StickerRes) grid.getAdapter().getItem(0)).getIconPath());
    }
}
