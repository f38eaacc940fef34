/*
 * Opens the share screen with either a save request or the path of a saved video and checks what
 * follows. A save request makes the screen start ConvertService after a delay. The test then
 * starts that service itself and polls the main looper until the status reads Finished or the
 * screen finishes with a failure result. A uri extra skips saving. The share buttons send the file
 * through a MediaStore row, or pass its path to the media scanner when the store refuses the
 * insert, and PathMediaStore stands in for Robolectric's store when a test needs that insert to
 * succeed.
 */
package org.cynefen.slideshow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.solmelin.slideshow.save.VideoConvertParam;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.save.ConvertService;
import org.cynefen.slideshow.save.EncoderStandIn;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// The share screen: it saves the video through ConvertService, then shares the file.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EncoderStandIn.class)
public class ShareActivityTest {
    /**
     * A MediaStore that takes a file path (_data) in an insert, as the share code expects;
     * Robolectric's refuses it, as Android 10 and later do.
     */
    public static class PathMediaStore extends ContentProvider {
        /**
         * Every insert's values in arrival order; a row's id is its position plus one.
         */
        final List<ContentValues> inserted = new ArrayList<ContentValues>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // The id is the new count, so the first insert returns the content Uri plus /1, as
            // assertSentAsTheStoredVideo expects.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries find nothing; the tests only read the inserted list.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers an AVC encoder with EncoderStandIn before each test, so a save can find an
     * encoder.
     */
    @Before
    public void addEncoder() {
        EncoderStandIn.addAvcEncoder();
    }

    /**
     * Writes a 64×48 PNG of one color into the temporary folder and wraps its path as a one-second
     * picture for the save.
     */
    private VideoImageRes picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        VideoImageRes image = new VideoImageRes();
        image.iconPath = file.getPath();
        image.durationMs = 1000;
        return image;
    }

    /**
     * Sets the activity class on the caller's intent, so the extras it carries become the
     * activity's own.
     */
    private com.lanlario.solmelin.activity.ShareActivity open(Intent intent) {
        intent.setClass(app, com.lanlario.solmelin.activity.ShareActivity.class);
        // Not resumed: onResume only reports to the analytics library, whose classes this JVM
        // refuses to verify (it takes -XX:-BytecodeVerificationRemote).
        return Robolectric.buildActivity(com.lanlario.solmelin.activity.ShareActivity.class, intent)
                .create().start().postCreate(null).visible().get();
    }

    // the intent sends the video, as a video, through the media store row made for its file
    private static void assertSentAsTheStoredVideo(Intent sent, PathMediaStore store, File video) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("video/mp4", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1", stream.toString());
        assertEquals(video.getAbsolutePath(), store.inserted.get(0).getAsString(MediaStore.MediaColumns.DATA));
    }

    /**
     * The progress text doubles as the save status; the tests wait for it to read Finished.
     */
    private String status(ShareActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_video_save_progress)).getText().toString();
    }

    @Test
    public void savesTwoPicturesThroughConvertServiceAndShowsFinished() throws Exception {
        VideoConvertParam param = new VideoConvertParam();
        // title is the output path; the test later checks that a file exists there.
        param.title = new File(folder.getRoot(), "show.mp4").getPath();
        List<VideoImageRes> images = new ArrayList<VideoImageRes>();
        images.add(picture("red.png", 0xFFFF0000));
        images.add(picture("blue.png", 0xFF0000FF));
        param.imageResources = images;
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", param);
        ShareActivity activity = open(new Intent().putExtras(bundle));

        // initSave starts the service 100 ms after the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(150, TimeUnit.MILLISECONDS);
        // Robolectric records started services but does not run them, so the test builds
        // ConvertService from the recorded intent and delivers the start command itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ConvertService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ConvertService.class, service).create().startCommand(0, 1);
        // The pictures are drawn and encoded on the converter's thread; its result comes back
        // through the main looper as the success broadcast.
        for (int i = 0; i < 300 && !"Finished".equals(status(activity)); i++) {
            // Up to 300 waits of 50 ms, about 15 s, for the encode to end and the main looper to
            // deliver its result.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Finished", status(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playBtn).getVisibility());
        assertTrue(new File(param.title).exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(param.title));
    }

    @Test
    public void uriExtraOpensInShareOnlyMode() throws Exception {
        File video = folder.newFile("saved.mp4");
        // A uri extra names a video that is already saved, so the screen opens ready to share.
        ShareActivity activity = open(new Intent().putExtra("uri", video.getPath()));
        // Three seconds of looper time is far past the 100 ms after which a save would start, so
        // the null service check below means something.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        assertTrue(activity.isPreSavedState());
        assertEquals("Finished", status(activity));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void shareButtonSendsTheFileToItsApp() throws Exception {
        // Registered under the MediaStore authority, PathMediaStore takes the path insert that
        // Robolectric's own store would refuse.
        PathMediaStore store = Robolectric.setupContentProvider(PathMediaStore.class, MediaStore.AUTHORITY);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installs the package this button targets, so the share can be sent to it.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        File video = folder.newFile("saved.mp4");
        ShareActivity activity = open(new Intent().putExtra("uri", video.getPath()));

        activity.findViewById(R.id.share_whatsapp).performClick();

        // A share to a named app is started for a result, and its intent names that app's package.
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp", sent.getPackage());
        assertSentAsTheStoredVideo(sent, store, video);
    }

    @Test
    public void shareMoreSendsTheVideoAsAVideo() throws Exception {
        PathMediaStore store = Robolectric.setupContentProvider(PathMediaStore.class, MediaStore.AUTHORITY);
        File video = folder.newFile("saved.mp4");
        ShareActivity activity = open(new Intent().putExtra("uri", video.getPath()));

        activity.findViewById(R.id.share_more).performClick();

        assertSentAsTheStoredVideo(shadowOf(activity).getNextStartedActivity(), store, video);
    }

    @Test
    public void shareMoreScansTheVideoWhenTheStoreRefusesIt() throws Exception {
        // No PathMediaStore here, so Robolectric's store refuses the path insert and the screen
        // falls back to the media scanner.
        File video = folder.newFile("saved.mp4");
        ShareActivity activity = open(new Intent().putExtra("uri", video.getPath()));

        activity.findViewById(R.id.share_more).performClick();

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));
    }

    @Test
    public void shareToAppAndOpenScanTheVideoWhenTheStoreRefusesIt() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        File video = folder.newFile("saved.mp4");
        ShareActivity activity = open(new Intent().putExtra("uri", video.getPath()));

        activity.findViewById(R.id.share_whatsapp).performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));

        // Clearing the scanner's record shows that the msg_container click scans the video on its
        // own.
        ShadowMediaScannerConnection.reset();
        activity.findViewById(R.id.msg_container).performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));
    }

    @Test
    public void shareToAnAppThatIsNotInstalledShowsItsToast() throws Exception {
        File video = folder.newFile("saved.mp4");
        ShareActivity activity = open(new Intent().putExtra("uri", video.getPath()));

        // Nothing is installed for share_facebook, so the screen shows its toast and starts
        // nothing.
        activity.findViewById(R.id.share_facebook).performClick();

        assertEquals("This app is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSaveThatFailsReturnsNotSaved() throws Exception {
        VideoConvertParam param = new VideoConvertParam();
        param.title = new File(folder.getRoot(), "lost.mp4").getPath();
        VideoImageRes gone = new VideoImageRes();
        // gone.png is never written, so the save has no picture to read.
        gone.iconPath = new File(folder.getRoot(), "gone.png").getPath();
        List<VideoImageRes> images = new ArrayList<VideoImageRes>();
        images.add(gone);
        param.imageResources = images;
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", param);
        ShareActivity activity = open(new Intent().putExtras(bundle));
        shadowOf(Looper.getMainLooper()).idleFor(150, TimeUnit.MILLISECONDS);
        // The same manual start as in the successful save; the loop then waits up to 5 s for the
        // screen to finish.
        Robolectric.buildService(ConvertService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        // 304 is the code this screen finishes with after a failed save, alongside isSaved false.
        assertEquals(304, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isSaved", true));
        assertFalse(new File(param.title).exists());
    }

    @Test
    public void aReverseThatFailsRemovesItsTemporaryFile() throws Exception {
        VideoConvertParam param = new VideoConvertParam();
        param.title = new File(folder.getRoot(), "reversed.mp4").getPath();
        // the clip to reverse is gone; the reverse's temporary output was already begun
        param.watermarkPath = new File(folder.getRoot(), "gone.mp4").getPath();
        // The reverse's temporary output is the title with reverse.mp4 appended; it is created now
        // so the test can show it gets deleted.
        File temporary = folder.newFile("reversed.mp4reverse.mp4");
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", param);
        // With reverseQualityValue and reverStyle set, the screen runs the reverse; the test
        // starts no service here.
        open(new Intent().putExtras(bundle).putExtra("reverseQualityValue", 720).putExtra("reverStyle", 1));
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            // Each turn advances the looper a full second so the screen's delays pass, until a
            // toast appears or 100 turns go by.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }

        assertEquals("The video is destroyed!", ShadowToast.getTextOfLatestToast());
        assertFalse(temporary.exists());
    }

    @Test
    public void homeButtonLeavesWithTheSavedVideo() throws Exception {
        File video = folder.newFile("saved.mp4");
        ShareActivity activity = open(new Intent().putExtra("uri", video.getPath()));
        // clicks within a second (of the clock) after opening are dropped
        Thread.sleep(1100);

        // The home button asks first; the latest dialog's yes button confirms leaving.
        activity.findViewById(R.id.ly_video_share_top_home).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_yes).performClick();

        assertTrue(activity.isFinishing());
        // 305 with share_home and isSaved both true tells the caller the user went home with a
        // saved video.
        assertEquals(305, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("share_home", false));
        assertTrue(result.getBooleanExtra("isSaved", false));
    }
}
