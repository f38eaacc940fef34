/*
 * Checks that a picker started in GIF mode, with a file type and a file path in its intent, passes
 * those extras on unchanged to the VideoEditorActivity it starts once its item list changes.
 */
package com.solmelin.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The GIF library's picker: the pick opens the template editor with the GIF file it was opened with.
@RunWith(RobolectricTestRunner.class)
public class TemplateMultiVideoSelectorActivityTest {

    @Test
    public void thePickOpensTheEditorWithTheGifFile() {
        // setup() runs create, start and resume, so the picker has read its extras before the
        // pick; bottom_type is BottomType.GIF minus one, and the same number is expected on the
        // editor intent.
        TemplateMultiVideoSelectorActivity picker = Robolectric.buildActivity(TemplateMultiVideoSelectorActivity.class,
                new Intent().putExtra("menu_mode", 2).putExtra("bottom_type", BottomType.GIF - 1)
                        .putExtra("fileType", 1).putExtra("filePath", "/sdcard/smile.gif")).setup().get();
        List<LHHVideoMediaItem> items = new ArrayList<LHHVideoMediaItem>();
        items.add(new LHHVideoMediaItem("1", "/sdcard/DCIM/a.mp4", 0L, 4000L));
        // A single video item is enough to trigger the launch; the list is retyped to
        // LHHMediaItemRes, the element type the picker takes.
        picker.onItemsChanged(new ArrayList<LHHMediaItemRes>(items));

        // getNextStartedActivity returns the intent passed to startActivity without running the
        // editor; if nothing was started it is null and getComponent fails.
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(BottomType.GIF - 1, editor.getIntExtra("bottom_type", -1));
        assertEquals(1, editor.getIntExtra("fileType", -1));
        assertEquals("/sdcard/smile.gif", editor.getStringExtra("filePath"));
    }
}
