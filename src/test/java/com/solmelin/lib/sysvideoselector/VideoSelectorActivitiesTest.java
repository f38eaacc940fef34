/*
 * Fills the fake media library with three videos in two folders and drives the single selector
 * host through its grid, gallery, camera and a recreation, then the multi selector through its
 * folder list. Results reach the host's overridden callbacks, or the multi selector's result
 * Intent.
 */
package com.solmelin.lib.sysvideoselector;

import static com.solmelin.mutimediaselector.FakeMediaLibrary.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.FakeMediaLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

// The system-style video selectors: one grid of every video to pick one, or folders to pick several.
@RunWith(RobolectricTestRunner.class)
public class VideoSelectorActivitiesTest {

    @Before
    public void setUp() {
        FakeMediaLibrary library = FakeMediaLibrary.install();
        long now = System.currentTimeMillis();
        // Camera holds new.mp4 and old.mp4, Movies holds film.mp4; the last argument is the
        // duration in milliseconds.
        library.addVideo("Camera", "new.mp4", now - 1000, 4000);
        library.addVideo("Movies", "film.mp4", now - 2000, 90000);
        library.addVideo("Camera", "old.mp4", now - 3000, 6000);
    }

    /**
     * Idles first so the fragment's grid has its items, then clicks with the id equal to the
     * position.
     */
    private static void tapCell(VideoGridFragment fragment, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = fragment.getView().findViewById(R.id.video_sel_gridView);
        grid.performItemClick(null, position, position);
    }

    @Test
    public void oneVideoIsPickedFromTheGridOrTheGallery() {
        SingleVideoSelectorHost host = Robolectric.buildActivity(SingleVideoSelectorHost.class).setup().get();
        // The single selector lists all three videos in one grid, not a grid per folder.
        assertEquals(3, host.fragment.gridAdapter.getCount());
        // folder by folder: Camera (new, old), then Movies
        tapCell(host.fragment, 2);
        // A grid pick reaches the host as a file URI of the video's path.
        assertEquals(Uri.fromFile(new File("/sdcard/Movies/film.mp4")), host.picked);

        host.findViewById(R.id.video_sel_single_selector_gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // The gallery button asks another app to pick, and that app's answer is fed back through
        // receiveResult.
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        Uri chosen = Uri.parse("content://media/external/video/media/7");
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        // The returned data URI is handed to the host unchanged.
        assertEquals(chosen, host.picked);
    }

    @Test
    public void aGalleryResultWithoutAVideoIsAFailure() {
        SingleVideoSelectorHost host = Robolectric.buildActivity(SingleVideoSelectorHost.class).setup().get();
        host.findViewById(R.id.video_sel_single_selector_gallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // RESULT_OK with no data URI still counts as a failure, and the host is given this
        // message.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals("The video could not be picked", host.message);
    }

    @Test
    public void aCaptureTheCameraStoredElsewhereIsTakenFromItsResult() {
        // Storage is set to mounted before the activity is built, not after.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SingleVideoSelectorHost host = Robolectric.buildActivity(SingleVideoSelectorHost.class).setup().get();
        host.findViewById(R.id.video_sel_single_selector_camera).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, request.intent.getAction());
        // the camera app kept the video in its own place and wrote nothing to the fixed output path
        Uri stored = Uri.parse("content://media/external/video/media/9");
        // The URI arrives in the result's "output" extra, and that URI is what the host receives.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("output", stored));
        assertEquals(stored, host.picked);
    }

    @Test
    public void afterRotationTheOneGridPicksAsBefore() {
        // recreate() after setup tears the activity down and rebuilds it from its saved state, as
        // a rotation would.
        SingleVideoSelectorHost host = Robolectric.buildActivity(SingleVideoSelectorHost.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One fragment after recreation: the restored fragment is used and no second one is added.
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
        GridView grid = host.fragment.getView().findViewById(R.id.video_sel_gridView);
        // The grid keeps its three columns after recreation.
        assertEquals(3, grid.getNumColumns());
        tapCell(host.fragment, 2);
        assertEquals(Uri.fromFile(new File("/sdcard/Movies/film.mp4")), host.picked);
    }

    @Test
    public void severalVideosAreChosenByFolderAndHandedBack() throws Exception {
        LHHMultiVideoSelectorActivity activity = Robolectric.buildActivity(LHHMultiVideoSelectorActivity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        // Two folders in the list, Camera first.
        assertEquals(2, activity.adapter.getCount());
        assertEquals("Camera", activity.adapter.getBucketName(0));

        activity.listView.performItemClick(null, 0, 0);
        assertEquals("Camera", activity.titleView.getText().toString());
        // Within Camera the cells run newest first, so position 1 is old.mp4.
        tapCell(activity.fragment, 1);
        assertEquals("1/9 selected", ((TextView) activity.findViewById(R.id.video_sel_tx_middle)).getText().toString());
        activity.findViewById(R.id.video_sel_btOK).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<LHHVideoMediaItem> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("video_and_image");
        assertEquals("/sdcard/Camera/old.mp4", chosen.get(0).getPath());
        // The duration comes back in milliseconds, the 6000 stored for old.mp4.
        assertEquals(6000, chosen.get(0).getDuration());
    }
}
