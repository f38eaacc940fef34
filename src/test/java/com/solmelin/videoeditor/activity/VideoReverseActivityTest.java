/*
 * Drives VideoReverseActivity under Robolectric with the real ReverseService bound in process:
 * setUp writes a fake clip and registers the service's binder, so the activity's bindService
 * reaches it. Each test opens the activity on the 1000 to 4000 ms range of an 8000 ms clip with
 * insert position 2, then follows one path: picking an export width and reversing, reusing an
 * output already on disk, redoing it, or finishing at once on a missing input. Results are read
 * back from the shadow activity's result code and result intent.
 */
package com.solmelin.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solmelin.mediautils.video.ReverseService;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

// The editors' reverse step (request 769): a range of the clip is reversed through the bound service's screen and handed back.
@RunWith(RobolectricTestRunner.class)
public class VideoReverseActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File clip;
    private File outputDir;

    @Before
    public void setUp() throws Exception {
        // A 20000-byte file so the input exists and is not empty; its content is not a playable
        // video.
        clip = bytes(folder.newFile("clip.mp4"), 20000);
        outputDir = new File(folder.getRoot(), "Reverse");
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands a binder to bindService only for a registered component, so a created
        // service's onBind(null) supplies the binder the activity will connect to.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ReverseService.class),
                Robolectric.buildService(ReverseService.class).create().get().onBind(null));
    }

    /**
     * Fills the file with bytes counting 0 to 255 over and over, then closes the stream before
     * returning.
     */
    private static File bytes(File file, int size) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) i;
        }
        out.write(data);
        out.close();
        return file;
    }

    private VideoReverseActivity open(String input) {
        // The activity is expected to hand mInsertPos back in its result, so the test can check
        // that 2 comes back as 2.
        Intent intent = new Intent().putExtra("inputFile", input).putExtra("outputPath", outputDir.getPath())
                .putExtra("mNowStartTime", 1000).putExtra("mNowEndTime", 4000)
                .putExtra("mTotalMaxTime", 8000).putExtra("mInsertPos", 2);
        VideoReverseActivity activity = Robolectric.buildActivity(VideoReverseActivity.class, intent).setup().get();
        // Idling runs posted work such as the service connection, after which reverseTask is
        // expected to be set.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper each round so
     * work posted back from the reversal can run; fails if the activity never starts finishing.
     */
    private void waitForFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    private File expectedOutput() {
        // The output name expected for the 1000 to 4000 range of clip.mp4: prefix, s with the
        // start, e with the end, the input file name, then a second .mp4.
        return new File(outputDir, "Reverse_s1000e4000_clip.mp4.mp4");
    }

    @Test
    public void reversesTheRangeThroughTheServiceAndReturnsTheOutput() throws Exception {
        VideoReverseActivity activity = open(clip.getPath());
        assertNotNull(activity.reverseTask);
        // The 1000 ms start shows as 00:01.0, minutes and seconds to one tenth.
        assertEquals("00:01.0", ((TextView) activity.findViewById(R.id.leftTimerDesc)).getText().toString());

        activity.findViewById(R.id.start_reverse).performClick();
        AlertDialog widths = (AlertDialog) ShadowDialog.getLatestDialog();
        widths.getWindow().findViewById(R.id.tv_high).performClick();
        // Tapping the high option alone sets targetWidth to 1280; the reversal only starts with
        // the export tap.
        assertEquals(1280, activity.targetWidth);
        widths.getWindow().findViewById(R.id.tv_export).performClick();
        waitForFinish(activity);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("reverse_result", false));
        assertEquals(expectedOutput().getPath(), result.getStringExtra("reverse_output"));
        assertEquals(2, result.getIntExtra("mInsertPos", -1));
        assertTrue(expectedOutput().exists());
    }

    @Test
    public void anExistingOutputAsksRedoOrUseIt() throws Exception {
        outputDir.mkdirs();
        // An existing file at the expected output path makes start_reverse ask Redo or Use it
        // instead of showing the width dialog.
        bytes(expectedOutput(), 20000);
        VideoReverseActivity activity = open(clip.getPath());

        activity.findViewById(R.id.start_reverse).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Redo", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Use it", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Use it leads to a finished activity whose result names the existing output path.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForFinish(activity);

        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("reverse_result", false));
        assertEquals(expectedOutput().getPath(), result.getStringExtra("reverse_output"));
    }

    @Test
    public void redoDeletesTheOldOutputAndAsksForTheWidth() throws Exception {
        outputDir.mkdirs();
        bytes(expectedOutput(), 20000);
        VideoReverseActivity activity = open(clip.getPath());

        activity.findViewById(R.id.start_reverse).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the width dialog that follows Redo be shown before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Redo removes the old output before asking for a width, and the new dialog has the export
        // button.
        assertFalse(expectedOutput().exists());
        assertNotNull(((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().findViewById(R.id.tv_export));
    }

    @Test
    public void aMissingInputFinishesAtOnceWithoutAResult() throws Exception {
        // The input path points at a file that was never created.
        VideoReverseActivity activity = open(new File(folder.getRoot(), "gone.mp4").getPath());

        assertTrue(activity.isFinishing());
        // The activity finishes during setup with result code 0x301, not RESULT_OK, and its result
        // intent carries reverse_result false.
        assertEquals(0x301, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("reverse_result", true));
    }
}
