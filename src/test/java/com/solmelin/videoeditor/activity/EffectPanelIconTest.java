package com.solmelin.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import org.cynefen.videoeffect.widget.VideoEffectView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The editor's effect button opens the effect strip; each effect shows its icon from the assets
// (particle/*.png, named in SpecialEffectList).
@RunWith(RobolectricTestRunner.class)
public class EffectPanelIconTest {

    private ActivityController<SubVideoEditorActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void everyEffectInTheEffectStripShowsItsIcon() throws Exception {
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

        editor.findViewById(R.id.editor_effect).performClick();
        idle();
        VideoEffectView panel = find(editor.getWindow().getDecorView(), VideoEffectView.class);
        ViewGroup row = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.hrzFilter)).getChildAt(0);

        assertEquals(12, row.getChildCount());
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            String name = ((TextView) item.findViewById(R.id.txt_name)).getText().toString();
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) item.findViewById(R.id.img_main)).getDrawable();
            assertNotNull(name, icon.getBitmap());
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
