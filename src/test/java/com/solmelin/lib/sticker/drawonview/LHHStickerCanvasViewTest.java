/*
 * Drives a sticker canvas view with synthetic touch events and records every listener callback in
 * order, then checks the sticker's matrix, the saved sticker images and the event log. A second
 * test checks that ids no sticker has change nothing.
 */
package com.solmelin.lib.sticker.drawonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.solmelin.lib.sticker.image.StickerImage;
import com.solmelin.lib.sticker.listener.StickerCanvasListener;
import com.solmelin.lib.sticker.res.SingleStickerRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Stickers are selected, moved and deleted by touch, and saved at the output size.
@RunWith(RobolectricTestRunner.class)
public class LHHStickerCanvasViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Listener callbacks in arrival order, compared as one joined string at the end of the first
     * test.
     */
    private final List<String> events = new ArrayList<String>();

    private LHHStickerCanvasView canvas;

    @Test
    public void stickerIsSelectedMovedSavedAndDeletedByTouch() throws Exception {
        canvas = new LHHStickerCanvasView(Robolectric.buildActivity(Activity.class).setup().get());
        // Both tests prepare and enable the view before laying it out and touching it.
        canvas.setup();
        canvas.enable();
        // A 400 by 400 layout gives the view its touch and save size without attaching it to a
        // window.
        canvas.layout(0, 0, 400, 400);
        canvas.setStickerListener(new Recorder());
        SingleStickerRes sticker = new SingleStickerRes(0);
        sticker.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        Matrix place = new Matrix();
        // The 100 by 100 bitmap placed at (150, 150) covers 150..250 on both axes, so (200, 200)
        // is its centre.
        place.postTranslate(150, 150);
        // addSticker returns the new sticker's id, 1 for the first sticker, although the resource
        // was built with 0.
        assertEquals(1, canvas.addSticker(sticker, new Matrix(), place, new Matrix()));

        touch(MotionEvent.ACTION_DOWN, 200, 200);
        // Moves of 30 and then 20 pixels drag it 50 in total, taking its x translation from 150 to
        // 200.
        touch(MotionEvent.ACTION_MOVE, 230, 200);
        touch(MotionEvent.ACTION_MOVE, 250, 200);
        touch(MotionEvent.ACTION_UP, 250, 200);
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        assertEquals(200f, values[Matrix.MTRANS_X], 0.01f);

        // A 400 by 400 view saved at 800 doubles everything: x 200 becomes 400 and width 100
        // becomes 200.
        List<StickerImage> images = canvas.getStickerImages(folder.getRoot().getPath(), "s", 400, 400, 800);
        assertEquals(400, images.get(0).getX());
        assertEquals(200, images.get(0).getWidth());
        // a folder that is not there takes no file: no image points at one
        assertTrue(canvas.getStickerImages(new File(folder.getRoot(), "gone").getPath(), "s", 400, 400, 800).isEmpty());

        touch(MotionEvent.ACTION_DOWN, 250, 200); // saving hid the frame: tap the sticker again
        touch(MotionEvent.ACTION_UP, 250, 200);
        // After the drag the sticker spans x 200..300 and y 150..250, so (200, 150) is its
        // top-left corner.
        touch(MotionEvent.ACTION_DOWN, 200, 150); // the delete handle on the top-left corner
        // The count falls to 0 only because the recorder's onStickerDeleted removes the current
        // sticker.
        assertEquals(0, canvas.getStickerCount());
        // The drag gives one edit start and one edit end; the later plain tap reselects without
        // edit events, and the selection is never cleared.
        assertEquals("selected 1, edit start, edit end, selected 1, deleted", String.join(", ", events));
    }

    @Test
    public void anIdThatNoStickerHasLeavesTheStickersAsTheyAre() {
        canvas = new LHHStickerCanvasView(Robolectric.buildActivity(Activity.class).setup().get());
        canvas.setup();
        canvas.enable();
        canvas.layout(0, 0, 400, 400);
        // The two stickers get ids 1 and 2, at list positions 0 and 1.
        for (int i = 0; i < 2; i++) {
            SingleStickerRes sticker = new SingleStickerRes(0);
            sticker.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
            canvas.addSticker(sticker, new Matrix(), new Matrix(), new Matrix());
        }
        // e.g. the timeline still names a sticker that was deleted from the canvas
        canvas.hideSticker(7);
        canvas.selectSticker(7);
        assertTrue(canvas.getStickerItems().get(1).visible);
        // Selecting an unknown id leaves no sticker selected.
        assertNull(canvas.getCurrentSticker());

        canvas.hideSticker(2);
        canvas.showSticker(7);
        // Hiding id 2 hid the second item, and showing the unknown id 7 did not undo it.
        assertFalse(canvas.getStickerItems().get(1).visible);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event goes through dispatchTouchEvent, so the view's full touch handling runs, with
        // the same instant as down time and event time and meta state 0.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * onStickerChanged is not logged, so drag updates never appear in events.
     */
    private final class Recorder implements StickerCanvasListener {
        @Override
        public void onStickerSelected(SingleStickerRes sticker) {
            events.add("selected " + sticker.id);
        }

        @Override
        public void onStickerChanged(SingleStickerRes sticker) {
        }

        @Override
        public void onStickerDeleted() {
            events.add("deleted");
            // Removal is left to the listener: the view reports the tap on the delete handle, and
            // this call completes it.
            canvas.removeCurrentSticker();
        }

        @Override
        public void onSelectionCleared() {
            events.add("cleared");
        }

        @Override
        public void onEditStart() {
            events.add("edit start");
        }

        @Override
        public void onEditEnd() {
            events.add("edit end");
        }
    }
}
