/*
 * Checks the screen for downloaded themes and the order it keeps in the FileCache entry
 * "key_theme_store" of "sp_theme_store", a JSON array of theme titles. The first test downloads
 * two themes through ThemeServer's helpers and swaps them with the item touch callback. It waits
 * for the stored order to change and reopens the screen to see the swapped order. It then deletes
 * one theme through its confirm dialog and checks the files and the stored order. The second test
 * checks that a download into an empty store records that theme alone.
 */
package com.solmelin.videoeditor.material.ui;

import static com.solmelin.videoeditor.material.ThemeServer.download;
import static com.solmelin.videoeditor.material.ThemeServer.listThemes;
import static com.solmelin.videoeditor.material.ThemeServer.theme;
import static com.solmelin.videoeditor.material.ThemeServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solmelin.lib.storage.FileCache;
import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.material.cache.theme.ThemeManager;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeSettingActivityTest {

    @Test
    public void reordersAndDeletesDownloadedThemesAndKeepsTheOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // listThemes gives the manager holding the server's list, from which theme() picks an
        // entry by title for download().
        ThemeManager manager = listThemes(context);
        ThemeDownloader loader = new ThemeDownloader(context);
        download(context, loader, theme(manager, "Rain"));
        download(context, loader, theme(manager, "Sunny"));

        ThemeSettingActivity settings = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();
        RecyclerView list = shownList(settings, 2);
        SettingAdapter adapter = (SettingAdapter) list.getAdapter();
        // The titles are read from the adapter rather than assumed, because the starting order
        // depends on what earlier downloads stored.
        String first = adapter.themes.get(0).title;
        String second = adapter.themes.get(1).title;

        // onMove is called directly in place of a drag gesture; moving position 0 onto position 1
        // swaps the two themes.
        new ItemTouchCallback(settings, adapter).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        String order = "[\"" + second + "\",\"" + first + "\"]";
        // The new order is written asynchronously, so the test polls until the stored array holds
        // the swapped titles.
        waitFor(() -> order.equals(FileCache.getString(context, "sp_theme_store", "key_theme_store")));

        // A fresh activity reads the order back from storage, which shows that it outlived the
        // first screen.
        ThemeSettingActivity again = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();
        RecyclerView list2 = shownList(again, 2);
        SettingAdapter adapter2 = (SettingAdapter) list2.getAdapter();
        assertEquals(second, adapter2.themes.get(0).title);
        assertEquals(first, adapter2.themes.get(1).title);

        // Deleting asks for confirmation first; only the dialog's ok button removes the row, its
        // folder and its zip.
        list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.setting_item_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(1, adapter2.getItemCount());
        File deleted = new File(loader.getThemeDir(), second);
        // The folder disappears asynchronously, so the test waits for it before checking the zip
        // and the stored list.
        waitFor(() -> !deleted.exists());
        assertFalse(new File(loader.getThemeDir(), second + ".zip").exists());
        assertEquals("[\"" + first + "\"]", FileCache.getString(context, "sp_theme_store", "key_theme_store"));
        // A third screen shows the single remaining theme, read from the shortened stored list.
        ThemeSettingActivity last = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();
        assertEquals(first, ((SettingAdapter) shownList(last, 1).getAdapter()).themes.get(0).title);
    }

    @Test
    public void theFirstDownloadedThemeIsStoredAsRecent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ThemeManager manager = listThemes(context);
        // no theme downloaded yet: nothing stored
        FileCache.putString(context, "sp_theme_store", "key_theme_store", "");
        download(context, new ThemeDownloader(context), theme(manager, "Sunny"));
        assertEquals("[\"Sunny\"]", FileCache.getString(context, "sp_theme_store", "key_theme_store"));
    }

    /**
     * Waits until the adapter holds the expected number of rows, then measures and lays out the
     * list at 480 by 800 so that view holders exist for the positions the caller asks for.
     */
    private static RecyclerView shownList(ThemeSettingActivity activity, int rows) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_data);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }
}
