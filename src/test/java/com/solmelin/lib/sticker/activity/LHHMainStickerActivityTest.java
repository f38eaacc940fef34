/*
 * Opens the sticker picker, switches tab or recreates the screen, taps a grid cell and checks the
 * result Intent for the chosen resource name and its category as a string type. Pages are found by
 * what they hold, since the pager's children are only the pages it currently keeps.
 */
package com.solmelin.lib.sticker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solmelin.instasticker.R;
import com.solmelin.lib.resource.MaterialResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LHHMainStickerActivityTest {

    @Test
    public void tappedStickerIsReturnedWithItsType() {
        LHHMainStickerActivity activity = Robolectric.buildActivity(LHHMainStickerActivity.class).setup().get();
        // The indicator's first child holds one view per tab, so child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
        tabs.getChildAt(1).performClick(); // the "Emoji" tab
        // Idling the main looper lets the pager switch pages and build the new page's views before
        // the grid is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = shownGrid((ViewPager) activity.findViewById(R.id.pager), "emoji");
        // Position 2 of the emoji page is emoji_0002; the name carries the position zero-padded to
        // four digits.
        grid.performItemClick(null, 2, 2);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("emoji_0002", data.getStringExtra("stickerResName"));
        // The type goes back as a string extra, "1" for emoji.
        assertEquals("1", data.getStringExtra("stickerType"));
    }

    @Test
    public void aStickerIsStillReturnedAfterTheScreenIsRecreated() {
        ActivityController<LHHMainStickerActivity> controller =
                Robolectric.buildActivity(LHHMainStickerActivity.class).setup();
        controller.recreate(); // e.g. a rotation: the pages come back from their saved state
        LHHMainStickerActivity activity = controller.get();
        // Idling after recreate lets the restored pages attach before the search.
        shadowOf(Looper.getMainLooper()).idle();

        shownGrid((ViewPager) activity.findViewById(R.id.pager), "heart").performItemClick(null, 1, 1);

        assertEquals("heart_0001", shadowOf(activity).getResultIntent().getStringExtra("stickerResName"));
        // Heart stickers are reported with type "2".
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("stickerType"));
    }

    /**
     * Pager children are not in page order and exist only for nearby pages, so it matches the
     * first item's file name prefix, and fails the test with an AssertionError when no held page
     * matches.
     */
    private static GridView shownGrid(ViewPager pager, String category) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.sticker_gridView);
            if (((MaterialResource) grid.getAdapter().getItem(0)).getFileName().startsWith(category)) {
                return grid;
            }
        }
        throw new AssertionError("no " + category + " page");
    }
}
