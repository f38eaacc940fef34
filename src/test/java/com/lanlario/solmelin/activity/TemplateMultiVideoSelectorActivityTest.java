package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.videoeditor.activity.BottomType;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.slideshow.activity.StoragePaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's template picker hands what is picked to the template editor with the panel the picker
// was opened for, or back to the editor that asked for more.
@RunWith(RobolectricTestRunner.class)
public class TemplateMultiVideoSelectorActivityTest {

    private static List<LHHVideoMediaItem> videos() {
        List<LHHVideoMediaItem> items = new ArrayList<LHHVideoMediaItem>();
        items.add(new LHHVideoMediaItem("1", "/sdcard/DCIM/a.mp4", 0L, 4000L));
        return items;
    }

    @Test
    public void thePickOpensTheEditorOnTheThemeItWasOpenedFor() {
        TemplateMultiVideoSelectorActivity picker = Robolectric.buildActivity(TemplateMultiVideoSelectorActivity.class,
                new Intent().putExtra("bottom_type", BottomType.THEME - 1).putExtra("theme", "Sunny")).setup().get();
        picker.onItemsChanged(new ArrayList<LHHMediaItemRes>(videos()));

        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(SubVideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(BottomType.THEME - 1, editor.getIntExtra("bottom_type", -1));
        assertEquals("Sunny", editor.getStringExtra("theme"));
        assertEquals("/sdcard/DCIM/a.mp4", StoragePaths.mediaItems.get(0).getPath());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void inAddModeThePickGoesBackToTheEditor() {
        TemplateMultiVideoSelectorActivity picker = Robolectric.buildActivity(TemplateMultiVideoSelectorActivity.class,
                new Intent().putExtra("AddImage", true)).setup().get();
        picker.onItemsChanged(new ArrayList<LHHMediaItemRes>(videos()));

        assertEquals(259, shadowOf(picker).getResultCode());
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        assertEquals(1, StoragePaths.mediaItems.size());
        assertTrue(picker.isFinishing());
    }
}
