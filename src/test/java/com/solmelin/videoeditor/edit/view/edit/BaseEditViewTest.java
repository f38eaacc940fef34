package com.solmelin.videoeditor.edit.view.edit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The clip edit panel, set up as the video editor sets it up: a clip manager, a controller, on screen.
@RunWith(RobolectricTestRunner.class)
public class BaseEditViewTest {

    private final List<String> calls = new ArrayList<String>();
    private InputRes first;
    private InputRes second;
    private BaseEditView panel;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        first = image();
        second = image();
        ClipManager clips = new ClipManager(new ArrayList<InputRes>(Arrays.asList(first, second)));
        clips.cache.put(first.getDataPath(true, true), Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        panel = new BaseEditView(activity);
        panel.setResManager(clips);
        panel.setController(new Controller());
        activity.setContentView(panel, new ViewGroup.LayoutParams(-1, -1));
        layout();
    }

    private static InputRes image() {
        InputRes res = new InputRes();
        res.type = 1;
        return res;
    }

    private void layout() {
        panel.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 320, 900);
    }

    @Test
    public void zoomOfTheStartAndTheEndIsStoredInTheClip() {
        panel.findViewById(R.id.frame_view).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        layout();
        float fit = panel.initialScale;

        panel.mImageView.zoomTo(fit * 2f, 50);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2f, first.scaleX, 0.01f);

        panel.endRadio.setChecked(true);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        panel.mImageView.zoomTo(fit * 1.5f, 50);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1.5f, first.scaleY, 0.01f);
        assertEquals(2f, first.scaleX, 0.01f);
        assertEquals(1f, second.scaleX, 0.01f);
    }

    final class Controller implements EditListener {
        public void prepareEdit() { calls.add("prepareEdit"); }
        public void reverseVideo(InputRes res) { calls.add("reverseVideo"); }
        public void cutVideo(InputRes res, int timeMs, int start, int end) { calls.add("cutVideo"); }
        public void applySpeed(List<InputRes> list, float factor) {
            calls.add("applySpeed " + list.size() + " clip(s) " + factor + " " + list.contains(first));
        }
        public void applyDuration(List<InputRes> list, int value) { calls.add("applyDuration"); }
        public void applyAnimation(List<InputRes> list, int deg, boolean h, boolean v) { calls.add("applyAnimation"); }
        public void applyRange(List<InputRes> list, boolean on, int a, int b) { calls.add("applyRange"); }
        public void setAnimationEnabled(boolean enabled) { }
        public void clearSelection() { calls.add("clearSelection"); }
        public void selectItem(InputRes res) { calls.add("selectItem"); }
        public void confirmEdit() { calls.add("confirmEdit"); }
        public void refreshList() { calls.add("refreshList"); }
        public InputRes getCurrentItem() { return null; }
        public void getSelectedList() { calls.add("getSelectedList"); }
    }
}
