/*
 * Tests the multi-video picker over a fake video store of ten clips, with storage permissions
 * granted. pick scrolls the grid to a position and clicks that cell's thumbnail, which adds the
 * video to the tray held by pickerFragment. confirm presses the confirm button and waits for the
 * activity to finish. In normal mode the picks start MainActivity; in add mode (MODE_DATA 2) they
 * come back as a result. The tray stops at 9 picks and hides once it is emptied.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.testing.VideoStore;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// The video picker: device videos in a grid, picked into a tray of at most 9, confirmed into the editor.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class VideoSelectActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void videos() throws Exception {
        // Ten clips, clip0 to clip9, lasting 3000 to 3009 ms, so each clip's duration identifies
        // it.
        VideoStore store = VideoStore.install();
        for (int i = 0; i < 10; i++) {
            store.addVideo(folder.getRoot(), "clip" + i, 3000 + i);
        }
        // Read and write storage permissions are both granted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void pick(VideoSelectActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.video_gallery_recycler);
        // Scrolling first ensures the position has a bound view holder, because
        // findViewHolderForAdapterPosition returns null for one that is not laid out.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent confirm(VideoSelectActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btnConfirm).performClick();
        // The confirm may finish the activity later, so this polls up to 500 times, with 10 ms of
        // real sleep and a looper idle each time, about 5 s at most. It returns null when nothing
        // was started.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void twoPickedVideosOpenTheEditor() throws Exception {
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        pick(activity, 0);
        pick(activity, 1);
        // After the picks, the tray fragment is shown.
        assertTrue(activity.pickerFragment.isVisible());

        Intent editor = confirm(activity);
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<LHHMediaItemRes> items = editor.getParcelableArrayListExtra("video_and_image");
        assertEquals(2, items.size());
        // the grid lists the newest first
        assertTrue(items.get(0).getPath().endsWith("clip9.mp4"));
        // With the newest first, position 0 is clip9 and position 1 is clip8, whose duration is
        // 3000 + 8.
        assertEquals(3008, ((LHHVideoMediaItem) items.get(1)).getDuration());
    }

    @Test
    public void aTenthPickIsRefused() {
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        // Positions 0 to 9 are clicked. The tenth click is refused with a toast, and both the tray
        // count and the tvCount label stay at 9.
        for (int i = 0; i < 10; i++) {
            pick(activity, i);
        }
        assertEquals("Max 9 videos can be selected", ShadowToast.getTextOfLatestToast());
        assertEquals(9, activity.pickerFragment.getMediaCount());
        assertEquals("9", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void removingTheLastPickHidesTheTray() {
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        pick(activity, 0);
        RecyclerView tray = activity.findViewById(R.id.recyclerView);
        // The tray's only entry is removed through its own remove button, and the tray fragment
        // hides once it is empty.
        tray.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.pickerFragment.getMediaCount());
        assertTrue(activity.pickerFragment.isHidden());
    }

    @Test
    public void inAddModeThePicksGoBackToTheEditor() throws Exception {
        // MODE_DATA 2 opens the picker in add mode.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), VideoSelectActivity.class).putExtra("MODE_DATA", 2);
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class, add).setup().get();
        pick(activity, 3);
        // In add mode confirming starts nothing, and the single pick comes back in a RESULT_OK
        // intent under video_and_image.
        assertEquals(null, confirm(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<LHHMediaItemRes> items = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("video_and_image");
        assertEquals(1, items.size());
    }
}
