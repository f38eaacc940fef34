/*
 * Tests the reverse effect's video picker by calling its selection and capture entry points
 * directly. Each file is created empty under mounted external storage, and the metadata shadow
 * gives it a duration or, for an unreadable one, none. A pick of at least a second starts the
 * reverse screen with the uri under videoUri and finishes the picker. The capture path writes
 * through the app's file provider and, on RESULT_OK, opens the recorded file in the same way.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lanlario.solmelin.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

// The reverse effect's video picker: a picked or captured video of at least a second opens the
// reverse screen with its uri; shorter or unreadable ones only tell why.
@RunWith(RobolectricTestRunner.class)
public class VideoSelectorActivity2Test {
    /**
     * Built fresh in setUp for every test.
     */
    private VideoSelectorActivity2 activity;

    @Before
    public void setUp() {
        // video writes under the external storage directory, so storage is mounted before the
        // activity is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(VideoSelectorActivity2.class).setup().get();
    }

    private static File video(String name, String durationMs) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        // A null duration leaves the file with no metadata, which is how an unreadable video is
        // made.
        if (durationMs != null) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        }
        return file;
    }

    @Test
    public void aPickedVideoOpensTheReverseScreen() throws Exception {
        // 2500 ms is over the one-second minimum, so this pick is accepted.
        Uri uri = Uri.fromFile(video("picked.mp4", "2500"));
        activity.onVideoSelected(uri);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubVideoEffectReverseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uri, next.getParcelableExtra("videoUri"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoUnderASecondOrUnreadableStays() throws Exception {
        // 999 ms is one millisecond short of a second and gets video_too_short; the file with no
        // duration gets video_open_failed.
        activity.onVideoSelected(Uri.fromFile(video("short.mp4", "999")));
        assertEquals(activity.getString(R.string.video_too_short), ShadowToast.getTextOfLatestToast());
        activity.onVideoSelected(Uri.fromFile(video("broken.mp4", null)));
        assertEquals(activity.getString(R.string.video_open_failed), ShadowToast.getTextOfLatestToast());
        // Neither rejected pick starts anything or closes the picker.
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void captureGoesThroughTheFileProviderAndItsResultIsOpened() throws Exception {
        activity.startVideoCapture();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content uri from the app's file provider, not a file uri.
        assertEquals("content", output.getScheme());
        assertEquals("org.cynefen.musicvideo.slideshowtemp.fileProvider", output.getAuthority());

        // The capture result intent is empty, so what opens is the 4000 ms file placed at
        // .tmpb/video_tmp.mp4 under external storage.
        video(".tmpb/video_tmp.mp4", "4000");
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubVideoEffectReverseActivity.class.getName(), next.getComponent().getClassName());
    }
}
