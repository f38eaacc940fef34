package com.solmelin.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlario.solmelin.activity.SubVideoEditorActivity;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.LHHImageMediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.activity.StoragePaths;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The built-in themes of the editor's theme strip (assets under VITheme/), picked by their names,
// whatever downloaded themes stand before them.
@RunWith(RobolectricTestRunner.class)
public class BuiltInThemeTest {

    private ActivityController<SubVideoEditorActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aBuiltInThemePickedInTheThemeStripIsApplied() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        List<LHHMediaItemRes> items = new ArrayList<LHHMediaItemRes>();
        items.add(new LHHImageMediaItem("1", file.getPath(), 0L, "b", "Pictures", 0));
        StoragePaths.mediaItems = items;
        controller = Robolectric.buildActivity(SubVideoEditorActivity.class, new Intent().putExtra("menu_mode", 2)).setup();
        VideoEditorActivity editor = controller.get();
        idle();

        String[][] themes = {{"Border", "FlareSun"}, {"Vintage", "Vintage"}, {"Ghost", "Ghost"}};
        for (String[] theme : themes) {
            pick(editor, theme[0]);
            assertEquals(theme[0], editor.resManager.theme.title);
            assertEquals(theme[1], editor.resManager.theme.specialEffects.get(0).getFileName());
        }
        pick(editor, "Transparency");
        assertNull(editor.resManager.theme);
    }

    private static void pick(VideoEditorActivity editor, String name) {
        ViewGroup row = (ViewGroup) ((ViewGroup) editor.themeView.findViewById(R.id.hrzFilter)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (name.equals(((TextView) row.getChildAt(i).findViewById(R.id.txt_name)).getText().toString())) {
                row.getChildAt(i).performClick();
            }
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
