/*
 * Exercises GifLibraryActivity's two tabs: the DownloadedGifFragment list, backed by
 * Gif_ResourceInfo rows, and the GifLibraryFragment store grid fed by the StandIn server. setUp
 * resets the database singleton and runs GifLibrary.init, then writes mine.gif and inserts its
 * row, so the downloaded tab lists it after the bundled smile.gif. The helpers find a tab among
 * the activity's fragments, tap a list cell with real touch events, and count rows by _data. Store
 * tests run DownloadService by hand from the intent the activity started, because Robolectric only
 * records started services. tearDown takes any built activity through pause, stop and destroy.
 */
package com.solmelin.slideshow.activity;

import static com.solmelin.slideshow.activity.GiphyActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.libmusic.resource.DownloadService;
import com.solmelin.slideshow.database.GifLibrary;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.gif.BaseListAdapter;
import com.solmelin.slideshow.gif.DownloadedGifFragment;
import com.solmelin.slideshow.gif.library.GifLibraryFragment;
import com.solmelin.slideshow.gif.library.GifSelectionListener;
import com.solmelin.slideshow.sticker.StickerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

// The GIF library's downloaded tab lists the GIFs of the database (the bundled one first), returns
// the one tapped with its path, type and name, and in manage mode deletes a tapped GIF, file and row,
// but not a bundled one.
@RunWith(RobolectricTestRunner.class)
public class GifLibraryActivityTest {

    /**
     * Set by each test that builds the activity; tearDown skips it while it is null.
     */
    private ActivityController<GifLibraryActivity> controller;
    private File mine;

    @Before
    public void setUp() throws Exception {
        // Drops the cached helper so that the database opens for this test's application.
        GiphyActivityTest.resetGifDatabase();
        GifLibrary.init(RuntimeEnvironment.getApplication());
        // The file lives in the app's files dir; the delete test checks that it exists, not what
        // it contains.
        mine = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.gif");
        FileOutputStream out = new FileOutputStream(mine);
        out.write("GIF89a".getBytes("US-ASCII"));
        out.close();
        ContentValues values = new ContentValues();
        values.put("title", "mine.gif");
        values.put("_data", mine.getAbsolutePath());
        // The first test expects these values back: fileType 1 in the result, and state 0, the
        // value a store row has once downloaded.
        values.put("download_state", 0);
        values.put("file_type", 1);
        GifSQLiteDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("Gif_ResourceInfo", null, values);
    }

    @After
    public void tearDown() {
        // Null when a test never built the activity, such as the one that only checks group
        // positions.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private DownloadedGifFragment downloadedTab() throws Exception {
        // setup drives the activity through resume, so its fragments are attached when the loop
        // runs.
        controller = Robolectric.buildActivity(GifLibraryActivity.class, new Intent()).setup();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownloadedGifFragment) {
                final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rv_gif_library);
                // Waits for both items and for the view holder of row 1, so that tap finds a
                // laid-out cell.
                waitUntil(() -> ((BaseListAdapter) list.getAdapter()).getAdapterItemCount() == 2
                        && list.findViewHolderForAdapterPosition(1) != null);
                return (DownloadedGifFragment) fragment;
            }
        }
        throw new AssertionError("no downloaded tab");
    }

    /**
     * Sends a down and an up at the cell's centre instead of calling performClick, so the list's
     * own touch handling decides what the tap does.
     */
    private static void tap(DownloadedGifFragment tab, final int position) throws Exception {
        final RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_gif_library);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Centre in the list's coordinates, left plus half the width and top plus half the height,
        // as dispatchTouchEvent on the list expects.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // past the double-tap timeout, so that two taps in a row are two single taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Both events share the down time, and the up comes 10 ms later: a short press that counts
        // as a tap.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the callbacks the tap posted, so the pick or the delete has started when tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StickerInfo item(DownloadedGifFragment tab, int position) {
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_gif_library);
        // Reads the adapter's data, not the views, so it works for rows that are off screen too.
        return (StickerInfo) ((BaseListAdapter) list.getAdapter()).getItem(position);
    }

    @Test
    public void listsTheDatabaseGifsAndReturnsThePickedOne() throws Exception {
        DownloadedGifFragment tab = downloadedTab();
        // The bundled GIF comes first, with a relative path and type 0; mine.gif follows with its
        // absolute path.
        assertEquals("gif/local/smile.gif", item(tab, 0).getLocalPath());
        assertEquals(0, item(tab, 0).getFileType());
        assertEquals(mine.getAbsolutePath(), item(tab, 1).getLocalPath());

        // Outside manage mode a tap picks the GIF and ends the activity.
        tap(tab, 1);

        GifLibraryActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // filePath, fileType and fileName carry the row's _data, file_type and title.
        assertEquals(mine.getAbsolutePath(), result.getStringExtra("filePath"));
        assertEquals(1, result.getIntExtra("fileType", -1));
        assertEquals("mine.gif", result.getStringExtra("fileName"));
    }

    @Test
    public void manageModeDeletesATappedGifButNotABundledOne() throws Exception {
        // the store's list is synced first, so that the activity's own sync adds nothing and no
        // reload of the list comes between the taps
        StandIn.start();
        GifLibrary.initOnlineResource(RuntimeEnvironment.getApplication());
        // The sync counts as done once the content resolver has been notified of a change.
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getNotifiedUris().isEmpty());
        DownloadedGifFragment tab = downloadedTab();
        // The archive menu item switches the tab into manage mode.
        tab.onOptionsItemSelected(new RoboMenuItem(R.id.archive));

        // Tapping the bundled GIF at 0 deletes nothing and shows the hint_quit_management_mode
        // toast instead.
        tap(tab, 0);
        assertEquals(controller.get().getString(R.string.hint_quit_management_mode), ShadowToast.getTextOfLatestToast());

        tap(tab, 1);
        final RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_gif_library);
        // All three results are awaited together, one item left, file gone and no row with its
        // path, because they may complete at different times.
        waitUntil(() -> ((BaseListAdapter) list.getAdapter()).getAdapterItemCount() == 1
                && !mine.exists() && rowsWithData(mine.getAbsolutePath()) == 0);
        // A delete must not end the activity the way a pick does.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void storeTabDownloadsAnItemWithProgressAndShowsItDownloaded() throws Exception {
        StandIn.start();
        // Mounted external storage and registered StatFs figures give the download somewhere with
        // room to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        controller = Robolectric.buildActivity(GifLibraryActivity.class, new Intent()).setup();
        GifLibraryFragment store = storeFragment();
        final RecyclerView grid = (RecyclerView) store.getView().findViewById(R.id.gif_recycler);
        // the bundled GIF's group first, then the store's two
        waitUntil(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the store's wave item; it is not downloaded yet, so its download icon
        // shows.
        View wave = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, wave.findViewById(R.id.gif_download_icon).getVisibility());

        wave.findViewById(R.id.item_gif).performClick();
        // Clicking an item that is not downloaded opens the progress dialog and starts the
        // download service.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Builds the service from the recorded intent and calls startCommand, so the download
        // actually runs.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);

        // The icon hides once the download has finished and the item has been updated.
        waitUntil(() -> wave.findViewById(R.id.gif_download_icon).getVisibility() == View.GONE);
        // The download adds a row whose _data is fileDir/wave.gif.
        assertEquals(1, rowsWithData(new File(download.getStringExtra("fileDir"), "wave.gif").getAbsolutePath()));
        ProgressBar progress = (ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.pb_download_res);
        // The dialog's bar received progress updates during the download, reaching at least 30.
        assertTrue(progress.getProgress() >= 30);
    }

    @Test
    public void anotherItemPickedWhileADownloadRunsKeepsItsFile() throws Exception {
        StandIn.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        controller = Robolectric.buildActivity(GifLibraryActivity.class, new Intent()).setup();
        GifLibraryFragment store = storeFragment();
        // A one-element array, so that the anonymous listener can store the picked item.
        final StickerInfo[] picked = new StickerInfo[1];
        store.setListener(new GifSelectionListener() {
            public void onItemPicked(StickerInfo info) { picked[0] = info; }
            public void onConfirm() { }
        });
        final RecyclerView grid = (RecyclerView) store.getView().findViewById(R.id.gif_recycler);
        waitUntil(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_gif).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // the user closes the progress and picks the bundled GIF while the download goes on
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_cancle).performClick();
        // Position 0 is the bundled GIF, already local, so clicking it reports the pick at once.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gif).performClick();
        String bundledPath = picked[0].getLocalPath();
        // The download runs only after the other pick, which is the order this test needs.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);

        waitUntil(() -> rowsWithData(new File(download.getStringExtra("fileDir"), "wave.gif").getAbsolutePath()) == 1);
        // Two more seconds of idling let any delayed handling of the finished download run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The finished download must not overwrite the pick made in the meantime.
        assertEquals(bundledPath, picked[0].getLocalPath());
    }

    @Test
    public void storeTitleStripFollowsTheGroupOfTheGridPosition() throws Exception {
        StandIn.start();
        controller = Robolectric.buildActivity(GifLibraryActivity.class, new Intent()).setup();
        GifLibraryFragment store = storeFragment();
        final RecyclerView grid = (RecyclerView) store.getView().findViewById(R.id.gif_recycler);
        // three groups of one GIF each: the bundled one's, then the store's two
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        // groupStartPosition(g) is the grid position where group g begins; with one GIF per group
        // it equals g.
        assertEquals(0, store.groupStartPosition(0));
        assertEquals(1, store.groupStartPosition(1));
        assertEquals(2, store.groupStartPosition(2));
    }

    private GifLibraryFragment storeFragment() {
        // If several fragments match, the last one wins; null if none does.
        GifLibraryFragment store = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GifLibraryFragment) {
                store = (GifLibraryFragment) fragment;
            }
        }
        return store;
    }

    private static int rowsWithData(String path) {
        Cursor cursor = GifSQLiteDBHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("Gif_ResourceInfo", null, "_data=?", new String[]{path}, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
