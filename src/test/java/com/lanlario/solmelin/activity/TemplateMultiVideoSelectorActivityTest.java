/*
 * Exercises the template picker through three entries: from the launcher with no extras, opened
 * for a theme panel, and in add mode. The launcher test walks the real UI over a fake media
 * library, going from the folder list to the grid to confirm, then builds the editor it started.
 * The other two tests call onItemsChanged directly with one video item. Picked items end up in the
 * static StoragePaths.mediaItems list, which the tests read after the pick.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlario.solmelin.R;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.FakeMediaLibrary;
import com.solmelin.videoeditor.activity.BottomType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.slideshow.activity.StoragePaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's template picker hands what is picked to the template editor with the panel the picker
// was opened for, or back to the editor that asked for more.
@RunWith(RobolectricTestRunner.class)
public class TemplateMultiVideoSelectorActivityTest {

    /**
     * One video item at a fixed path with no file behind it; the tests check only its path and the
     * item count.
     */
    private static List<LHHVideoMediaItem> videos() {
        List<LHHVideoMediaItem> items = new ArrayList<LHHVideoMediaItem>();
        items.add(new LHHVideoMediaItem("1", "/sdcard/DCIM/a.mp4", 0L, 4000L));
        return items;
    }

    // Its launcher entry gives no extras: a picture picked there opens the editor on it.
    @Test
    public void theLauncherEntrysPickOpensTheEditor() throws Exception {
        // The fake library holds a single image in a Camera folder, dated now.
        FakeMediaLibrary.install().addImage("Camera", "a.jpg", System.currentTimeMillis());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must list the picker as a launcher activity; the same intent, given an
        // explicit class, then launches it.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(TemplateMultiVideoSelectorActivity.class.getName())));
        TemplateMultiVideoSelectorActivity picker = Robolectric.buildActivity(TemplateMultiVideoSelectorActivity.class,
                launch.setClass(RuntimeEnvironment.getApplication(), TemplateMultiVideoSelectorActivity.class)).setup().get();
        ListView folders = picker.findViewById(R.id.lv_folder);
        // Folders load asynchronously, so the test waits until the list has an adapter before it
        // clicks the first folder.
        FakeMediaLibrary.waitFor(() -> folders.getAdapter() != null);
        folders.performItemClick(null, 0, 0);
        // One second of looper time lets the grid fill for the chosen folder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the grid starts with the day's header row: four cells wide
        ((GridView) picker.findViewById(R.id.plv_image)).performItemClick(null, 4, 0);
        picker.findViewById(R.id.res_btn_confirm).performClick();

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SubVideoEditorActivity.class.getName(), next.getComponent().getClassName());
        SubVideoEditorActivity editor = Robolectric.buildActivity(SubVideoEditorActivity.class, next).setup().get();
        // The editor built from the started intent shows a total of 00:03 and stays open.
        assertEquals("00:03", ((TextView) editor.findViewById(R.id.totalTimeView)).getText().toString());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void thePickOpensTheEditorOnTheThemeItWasOpenedFor() {
        // The bottom_type value and the theme name must reach the editor unchanged.
        TemplateMultiVideoSelectorActivity picker = Robolectric.buildActivity(TemplateMultiVideoSelectorActivity.class,
                new Intent().putExtra("bottom_type", BottomType.THEME - 1).putExtra("theme", "Sunny")).setup().get();
        // Calls the selection callback directly, as if one video had been picked in the grid.
        picker.onItemsChanged(new ArrayList<LHHMediaItemRes>(videos()));

        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(SubVideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(BottomType.THEME - 1, editor.getIntExtra("bottom_type", -1));
        assertEquals("Sunny", editor.getStringExtra("theme"));
        // The pick is stored in StoragePaths.mediaItems, and the picker finishes after starting
        // the editor.
        assertEquals("/sdcard/DCIM/a.mp4", StoragePaths.mediaItems.get(0).getPath());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void inAddModeThePickGoesBackToTheEditor() {
        TemplateMultiVideoSelectorActivity picker = Robolectric.buildActivity(TemplateMultiVideoSelectorActivity.class,
                new Intent().putExtra("AddImage", true)).setup().get();
        picker.onItemsChanged(new ArrayList<LHHMediaItemRes>(videos()));

        // In add mode nothing is started. The picker sets result code 259, keeps the single pick
        // in StoragePaths.mediaItems and finishes.
        assertEquals(259, shadowOf(picker).getResultCode());
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        assertEquals(1, StoragePaths.mediaItems.size());
        assertTrue(picker.isFinishing());
    }
}
