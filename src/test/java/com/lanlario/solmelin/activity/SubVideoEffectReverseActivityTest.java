/*
 * Drives the reverse-effect screen under Robolectric. Each video is a 4096-byte zero-filled file
 * whose duration and frame size are registered with the metadata and media player shadows. The
 * first test follows a whole export: the options dialog, the intent for ShareActivity, then
 * ShareActivity itself until it starts ConvertService. The other tests cover the back key, a clip
 * too short to export and a missing video. Every test builds its activity through open, which
 * idles the main looper so work posted during creation has run before anything is asserted.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelin.slideshow.save.VideoConvertParam;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.save.ConvertService;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

// Home's reverse flow: the reverse-effect screen opens on the picked video, takes the export options
// and hands the save to ShareActivity, which reverses the range and starts ConvertService.
@RunWith(RobolectricTestRunner.class)
public class SubVideoEffectReverseActivityTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards, so names such as clip.mp4 can
     * repeat across tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // External storage is marked as mounted before any activity is built, for code that checks
        // the storage state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Sets what the shadows report for a path: the given duration, a 1280x720 frame and a matching
     * player duration, so MediaMetadataRetriever and MediaPlayer see the same length. The path
     * needs no real media, because lookups match on the DataSource built from it.
     */
    private static void describe(String path, int durationMs) {
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    private File video(String name, int durationMs) throws Exception {
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        // Only the file's existence and path matter here, since describe supplies every value the
        // code reads about it.
        out.write(new byte[4096]);
        out.close();
        describe(file.getPath(), durationMs);
        return file;
    }

    private SubVideoEffectReverseActivity open(Intent intent) {
        // Not resumed: onResume only reports to the analytics library, whose classes this JVM
        // refuses to verify (it takes -XX:-BytecodeVerificationRemote).
        SubVideoEffectReverseActivity activity = Robolectric.buildActivity(SubVideoEffectReverseActivity.class, intent)
                .create().start().postCreate(null).visible().get();
        // Runs the callbacks the activity posted while it was created, such as the one that fills
        // the duration text checked right after.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnTheVideoUriAndExportsThroughShareActivity() throws Exception {
        File clip = video("clip.mp4", 8000);
        SubVideoEffectReverseActivity activity = open(new Intent().putExtra("videoUri", Uri.fromFile(clip)));
        // 8000 ms is shown in minutes:seconds as 00:08.
        assertEquals("00:08", ((TextView) activity.findViewById(R.id.totalTimeView)).getText().toString());

        // Starting the reverse opens an options dialog, so its buttons are found through the
        // dialog's window and not the activity.
        activity.findViewById(R.id.tv_start_reverse).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getWindow().findViewById(R.id.tv_high).performClick();
        options.getWindow().findViewById(R.id.reverse_original).performClick();
        options.getWindow().findViewById(R.id.tv_export).performClick();
        // Advances the looper clock by 100 ms so posts delayed after export have run.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        // The share screen is started for a result, with request code 2005.
        assertEquals(2005, share.requestCode);
        // Picking tv_high and then reverse_original gives a reverseQualityValue of 1280, equal to
        // the clip's width, and a reverStyle of 1.
        assertEquals(1280, share.intent.getIntExtra("reverseQualityValue", -1));
        assertEquals(1, share.intent.getIntExtra("reverStyle", -1));
        VideoConvertParam param = share.intent.getParcelableExtra("param");
        // The picked clip's path travels in watermarkPath. The range travels in fadeInMs and
        // fadeOutMs: 0 to 8000, which is the whole clip, since no trim was made.
        assertEquals(clip.getPath(), param.watermarkPath);
        assertEquals(0, param.fadeInMs);
        assertEquals(8000, param.fadeOutMs);

        // the share screen reverses the range, puts it before the original and starts the save
        String reversed = param.title + "reverse.mp4";
        // The reversed output is named from param.title plus reverse.mp4. Describing it before
        // ShareActivity runs makes its duration lookups return 8000.
        describe(reversed, 8000);
        Robolectric.buildActivity(ShareActivity.class, share.intent).create().start().postCreate(null).visible();
        Intent service = null;
        // Each round sleeps 20 ms of real time so work on other threads can move on, then idles 50
        // ms of looper time. After 200 rounds, about 4 s of sleep, a service that is still null
        // fails the next assert.
        for (int i = 0; i < 200 && service == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(service);
        assertEquals(ConvertService.class.getName(), service.getComponent().getClassName());
        // The reversed file exists on disk by the time the service is started.
        assertTrue(new File(reversed).exists());
        VideoConvertParam saved = service.getParcelableExtra("param");
        // The saved job lists the reversed file first and the original clip second.
        assertEquals(reversed, saved.inputResources.get(0).path);
        assertEquals(clip.getPath(), saved.inputResources.get(1).path);
    }

    @Test
    public void backClosesTheTrimPanelShownAtTheStartBeforeAskingToLeave() throws Exception {
        SubVideoEffectReverseActivity activity = open(new Intent().putExtra("videoUri", Uri.fromFile(video("clip.mp4", 8000))));
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.videoContentView);
        // The child count and the latest dialog are recorded before the key is sent, so the
        // asserts below can compare against them.
        int children = content.getChildCount();
        Dialog before = ShadowDialog.getLatestDialog();

        // A full back press is sent as a down event followed by an up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        // the trim panel is taken off the video, and no exit dialog is shown yet
        assertEquals(children - 1, content.getChildCount());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aVideoShorterThanTwoSecondsIsNotExported() throws Exception {
        // 1500 ms is below the two-second minimum named in the toast.
        SubVideoEffectReverseActivity activity = open(new Intent().putExtra("videoUri", Uri.fromFile(video("short.mp4", 1500))));

        activity.findViewById(R.id.ly_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        // No screen is started, and the toast is video_greats formatted with 2.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.video_greats, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAVideoTheScreenCloses() {
        // The intent carries no videoUri extra.
        SubVideoEffectReverseActivity activity = open(new Intent());

        // The screen finishes at once and shows the file_wrong toast.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.file_wrong), ShadowToast.getTextOfLatestToast());
    }
}
