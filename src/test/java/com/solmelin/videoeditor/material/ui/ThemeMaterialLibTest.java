/*
 * Drives the theme library screen under Robolectric against the theme list that ThemeServer
 * provides. The first test waits for the adapter to fill with two themes and lays the grid out at
 * a fixed 480 by 800 size so that view holders exist. It then clicks "Rain" to start its download
 * behind a dialog, waits until the unpacked files appear and the dialog closes, and clicks again
 * to pick the downloaded theme as the activity's result. The second test starts a download that
 * fails and checks the toast and that nothing is left behind.
 */
package com.solmelin.videoeditor.material.ui;

import static com.solmelin.videoeditor.material.ThemeServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.videoeditor.material.ThemeServer;
import com.solmelin.videoeditor.material.cache.FileCache;
import com.solmelin.videoeditor.material.download.DownloadListener;
import com.solmelin.videoeditor.material.download.ThemeDownloadHelper;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.theme.ThemeInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeMaterialLibTest {

    @Test
    public void listsTheServersThemesDownloadsOneAndReturnsIt() throws Exception {
        StandIn.start();
        ThemeServer.unrequested(RuntimeEnvironment.getApplication());
        // the library fetches the list as it opens
        ThemeMaterialLib lib = Robolectric.buildActivity(ThemeMaterialLib.class).setup().get();
        // The list arrives asynchronously, so the test waits on the count; reading holders earlier
        // would find none.
        waitFor(() -> lib.themeAdapter.getItemCount() == 2);
        RecyclerView grid = (RecyclerView) lib.findViewById(R.id.theme_list);
        // RecyclerView binds holders only after a measure and a layout; without them
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // the order follows recent use, which another test's theme may have changed
        int rainAt = 0;
        // rainAt records which of the two positions holds Rain, so the second click below hits the
        // same item.
        ThemeLibViewHolder rain = (ThemeLibViewHolder) grid.findViewHolderForAdapterPosition(0);
        if (!"Rain".equals(rain.nameView.getText().toString())) {
            rainAt = 1;
            rain = (ThemeLibViewHolder) grid.findViewHolderForAdapterPosition(1);
        }
        assertEquals("Rain", rain.nameView.getText().toString());
        assertEquals("Free", rain.hintView.getText().toString());

        // The first click on a theme that is not downloaded starts its download and shows a
        // dialog.
        rain.itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File dir = new File(lib.themeAdapter.loader.getThemeDir());
        // mask.json is one of the unpacked files; waiting for it together with the dialog closing
        // means the download and unpacking have finished before the other files are checked.
        waitFor(() -> new File(dir, "Rain/mask/mask.json").exists() && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(dir, "Rain/drops/drops.png").exists());
        // The icon is cached in the theme directory under the MD5 of its URL as file name.
        assertTrue(new File(dir, FileCache.md5("http://s1.exampleco.example/theme/icon/rain.png")).exists());

        // A second layout rebinds the holder after the adapter updated the item, so the click
        // reaches the downloaded state.
        grid.layout(0, 0, 480, 800);
        // Clicking a downloaded theme selects it: the activity finishes with RESULT_OK and the
        // title in the "theme" extra.
        grid.findViewHolderForAdapterPosition(rainAt).itemView.performClick();
        assertTrue(lib.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lib).getResultCode());
        assertEquals("Rain", shadowOf(lib).getResultIntent().getStringExtra("theme"));
    }

    @Test
    public void aFailedDownloadSaysSoAndLeavesNothing() throws Exception {
        StandIn.start();
        ThemeMaterialLib lib = Robolectric.buildActivity(ThemeMaterialLib.class).setup().get();
        // The theme is built by hand rather than taken from the server list, and the test expects
        // its download to fail.
        ThemeInfo missing = new ThemeInfo();
        missing.title = "Missing";
        missing.zipUrl = "http://s1.exampleco.example/theme/Missing.zip";
        missing.iconPath = "http://s1.exampleco.example/theme/icon/missing.png";
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] done = {false};

        ThemeDownloadHelper.download(missing, lib.themeAdapter.loader, lib, new DownloadListener() {
            @Override
            public void onDone() {
                done[0] = true;
            }
        });
        // The toast shows that the failure path has run; after it the dialog must be closed,
        // onDone must never have been called, the loader must not count the theme as downloaded
        // and no zip may remain.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(lib.getString(R.string.theme_download_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(done[0]);
        assertFalse(lib.themeAdapter.loader.isDownloaded(missing));
        assertFalse(new File(lib.themeAdapter.loader.getThemeDir(), "Missing.zip").exists());
    }
}
