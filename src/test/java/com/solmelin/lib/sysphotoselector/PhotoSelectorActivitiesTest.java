/*
 * Fills the fake media library with three photos in two folders, then picks through the single
 * selector's folder tabs and the multi selector's folder list, checking what each returns in its
 * result Intent.
 */
package com.solmelin.lib.sysphotoselector;

import static com.solmelin.mutimediaselector.FakeMediaLibrary.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.mutimediaselector.FakeMediaLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// The system-style photo selectors: folders as tabs to pick one, or a folder list to pick several.
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectorActivitiesTest {

    @Before
    public void setUp() {
        FakeMediaLibrary library = FakeMediaLibrary.install();
        long now = System.currentTimeMillis();
        // Distinct taken times: Camera holds a.jpg (newest) and c.jpg (oldest), Downloads holds
        // b.png.
        library.addImage("Camera", "a.jpg", now - 1000);
        library.addImage("Downloads", "b.png", now - 2000);
        library.addImage("Camera", "c.jpg", now - 3000);
    }

    @Test
    public void eachFolderIsATabAndATappedPhotoIsHandedBack() throws Exception {
        LHHCommonSinglePhotoSelectorActivity activity =
                Robolectric.buildActivity(LHHCommonSinglePhotoSelectorActivity.class).setup().get();
        // Folders load off the main thread, so the test waits until the posted result has set the
        // adapter.
        waitFor(() -> activity.pagerAdapter != null);
        ViewPager pager = activity.findViewById(R.id.pager);
        // Two folders make two tabs, with Camera first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Camera", pager.getAdapter().getPageTitle(0));
        assertEquals("Downloads", pager.getAdapter().getPageTitle(1));

        // Idle so the first page's grid is built and filled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.photo_gridView);
        // Camera's cells run newest first, so position 1 is c.jpg.
        grid.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The pick comes back as a file: URI of the item's path in the result's data.
        assertEquals("file:///sdcard/Camera/c.jpg", shadowOf(activity).getResultIntent().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void severalPhotosAreChosenByFolderAndHandedBack() throws Exception {
        LHHMultiPhotoSelectorActivity activity = Robolectric.buildActivity(LHHMultiPhotoSelectorActivity.class).setup().get();
        waitFor(() -> activity.photoAdapter != null);
        // One row per folder, so two rows.
        assertEquals(2, activity.photoAdapter.getCount());

        activity.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", activity.titleView.getText().toString());
        // Cell 1 of the Camera grid is again c.jpg.
        activity.selectionHolder.gridView.performItemClick(null, 1, 1);
        // The counter shows the picks made over the limit of 9.
        assertEquals("1/9 selected", ((TextView) activity.findViewById(R.id.tx_middle)).getText().toString());
        activity.findViewById(R.id.btOK).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The multi selector returns its items in the same "video_and_image" list the editors
        // read.
        List<LHHImageMediaItem> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("video_and_image");
        assertEquals("/sdcard/Camera/c.jpg", chosen.get(0).getPath());
    }
}
