/*
 * Checks that once GifLibrary.initOnlineResource has stored the StandIn server's store list,
 * SelfGifStoreActivity shows one page per group. It also checks that downloading an item through
 * its GifGroupFragment updates the item, its views and its database row. setUp resets the
 * GifSQLiteDBHelper singleton and gives the app mounted storage; rows counts Gif_ResourceInfo rows
 * that match a raw selection. The DownloadService is run by hand from the intent the download
 * button started, and tearDown destroys the activity.
 */
package com.solmelin.slideshow.activity;

import static com.solmelin.slideshow.activity.GiphyActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.libmusic.resource.DownloadService;
import com.solmelin.slideshow.database.GifLibrary;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.gif.GifGroupFragment;
import com.solmelin.slideshow.gif.GiphyAdapter;
import com.solmelin.slideshow.sticker.StickerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

// The online store's list (the stand-in server) fills the library; SelfGifStoreActivity shows a tab
// per group, and an item's download button downloads it through the download service, after which
// the item and its row are downloaded.
@RunWith(RobolectricTestRunner.class)
public class SelfGifStoreActivityTest {

    /**
     * Built inside the test; tearDown skips it while it is null.
     */
    private ActivityController<SelfGifStoreActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Resets the singleton so the database belongs to this test's application.
        GiphyActivityTest.resetGifDatabase();
        // the host's storage: mounted, with room for the downloads
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Block count, free blocks and available blocks for the storage dir, 10000 each.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * selection goes into the WHERE clause as it is, with no arguments, so callers pass literal
     * SQL.
     */
    private static int rows(String selection) {
        Cursor cursor = GifSQLiteDBHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("Gif_ResourceInfo", null, selection, null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void storeItemDownloadsAndShowsAsDownloaded() throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        GifLibrary.initOnlineResource(app);
        // Two rows with a group show that the store list is in the database before the activity
        // reads it.
        waitUntil(() -> rows("_group IS NOT NULL") == 2);

        controller = Robolectric.buildActivity(SelfGifStoreActivity.class).setup();
        SelfGifStoreActivity activity = controller.get();
        final PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        // The pages fill in after loading, one per group: Hello, then Party.
        waitUntil(() -> pages.getCount() == 2);
        assertEquals("Hello", pages.getPageTitle(0));
        assertEquals("Party", pages.getPageTitle(1));

        Fragment hello = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Finds the Hello page's fragment by its group argument.
            if (fragment instanceof GifGroupFragment && "Hello".equals(fragment.getArguments().getString("group"))) {
                hello = fragment;
            }
        }
        final RecyclerView list = (RecyclerView) hello.getView().findViewById(R.id.rv_gif_library);
        final GiphyAdapter adapter = (GiphyAdapter) list.getAdapter();
        // Hello holds one item; its view holder has to exist before its buttons can be clicked.
        waitUntil(() -> adapter.getAdapterItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        final StickerInfo wave = (StickerInfo) adapter.getItem(0);
        assertEquals("wave.gif", wave.getFileName());
        // State 2 before the download; the download is expected to move it to 0.
        assertEquals(2, wave.getDownloadState());
        View item = list.findViewHolderForAdapterPosition(0).itemView;

        item.findViewById(R.id.item_download).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        // The download button starts the service with this action; the test then runs it itself.
        assertEquals("picsjoin.intent.action.DOWNLOAD", download.getAction());
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);

        // Polls the same StickerInfo object, which the download updates in place.
        waitUntil(() -> wave.getDownloadState() == 0);
        // The new local path holds a file with content.
        assertTrue(new File(wave.getLocalPath()).length() > 0);
        // Once downloaded, both the progress indicator and the download button are hidden.
        assertEquals(View.GONE, item.findViewById(R.id.rpb_item_download).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.item_download).getVisibility());
        // Exactly one row carries the title, state 0 and a path.
        assertEquals(1, rows("title='wave.gif' AND download_state=0 AND _data IS NOT NULL"));
    }
}
