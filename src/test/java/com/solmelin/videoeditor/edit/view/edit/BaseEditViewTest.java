package com.solmelin.videoeditor.edit.view.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

// The clip edit panel, set up as the video editor sets it up: a clip manager, a controller, on screen.
@RunWith(RobolectricTestRunner.class)
public class BaseEditViewTest {

    private final List<String> calls = new ArrayList<String>();
    private InputRes first;
    private InputRes second;
    private BaseEditView panel;

    @Before
    public void setUp() throws Exception {
        // The image cache is one per process: a new one here, as at the app's start, so that loads
        // left queued by earlier tests in this JVM do not hold this panel's loads up.
        ImageCache.getInstance().destroy();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        first = image(activity, "1");
        second = image(activity, "2");
        ClipManager clips = new ClipManager(new ArrayList<InputRes>(Arrays.asList(first, second)));
        panel = new BaseEditView(activity);
        panel.setResManager(clips);
        panel.setController(new Controller());
        activity.setContentView(panel, new ViewGroup.LayoutParams(-1, -1));
        layout();
        // as a user sees it before any tap: the clip strip with both thumbnails in
        waitFor(() -> thumbnailShown(first) && thumbnailShown(second));
    }

    private boolean thumbnailShown(InputRes res) {
        ImageView cell = (ImageView) panel.findViewWithTag("ImageListView" + ((VideoImageRes) res).resId);
        return cell != null && cell.getDrawable() != null;
    }

    /** Lets the looper's clock and the image cache's threads run until the condition holds (ten seconds at most). */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A picture clip as the editor makes it of a picked picture. */
    private static InputRes image(Activity activity, String id) throws Exception {
        File file = new File(activity.getFilesDir(), "picture" + id + ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        InputRes res = new InputRes();
        res.type = 1;
        ((VideoImageRes) res).mediaItem = new LHHImageMediaItem(id, file.getPath(), 0L, "b", "Pictures", 0);
        return res;
    }

    /** Taps the frame tool, waits for the clip's picture and lays the panel out; returns the fit scale. */
    private float openZoomPanel() throws Exception {
        panel.findViewById(R.id.frame_view).performClick();
        waitFor(() -> panel.mImageView.getDrawable() != null);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        layout();
        return panel.initialScale;
    }

    private void layout() {
        panel.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 320, 900);
    }

    @Test
    public void zoomOfTheStartAndTheEndIsStoredInTheClip() throws Exception {
        // the panel loads the clip's picture through the clip manager (nothing put in its cache)
        float fit = openZoomPanel();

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

    @Test
    public void aPictureZoomedBackToItsFitIsStoredUnmoved() throws Exception {
        // a wide video: the square preview shows the clip's picture with bands above and below
        ImageCache.getInstance().setMaxSize(720, 360);
        float fit = openZoomPanel();

        panel.mImageView.zoomTo(fit * 2f, 50);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        panel.mImageView.zoomTo(fit, 50);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1f, first.scaleX, 0.01f);
        assertEquals(0f, first.translation.x, 0.01f);
        assertEquals(0f, first.translation.y, 0.01f);
    }

    final class Controller implements EditListener {
        public void prepareEdit() { calls.add("prepareEdit"); }
        public void reverseVideo(InputRes res) { calls.add("reverseVideo"); }
        public void cutVideo(InputRes res, int timeMs, int start, int end) { calls.add("cutVideo"); }
        public void applySpeed(List<InputRes> list, float factor) {
            calls.add("applySpeed " + list.size() + " clip(s) " + factor + " " + list.contains(first));
        }
        public void applyScaleMode(List<InputRes> list, int value) { calls.add("applyScaleMode"); }
        public void applyRotation(List<InputRes> list, int deg, boolean h, boolean v) { calls.add("applyRotation"); }
        public void applyBackground(List<InputRes> list, boolean on, int a, int b) { calls.add("applyBackground"); }
        public void setLoading(boolean loading) { }
        public void clearSelection() { calls.add("clearSelection"); }
        public void selectItem(InputRes res) { calls.add("selectItem"); }
        public void confirmEdit() { calls.add("confirmEdit"); }
        public void onCancel() { calls.add("onCancel"); }
        public InputRes getCurrentItem() { return null; }
        public void onConfirm() { calls.add("onConfirm"); }
    }
}
