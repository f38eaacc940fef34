/*
 * Drives HomeActivity under Robolectric through its drawer, its share items, the Editor and Record
 * buttons and the back key, checking started intents, toasts and finishing state. Each test builds
 * a fresh activity through home, which grants camera and storage permissions first only when
 * asked; grant is also called mid-test so that a later permission result finds them held. frames
 * advances the main looper and redraws so drawer slides finish before state is checked. The Record
 * test relies on VideoStore to register a clip in the temporary folder, and the editor intent must
 * carry that clip's path.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.widget.TextView;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.testing.VideoStore;
import com.solmelin.lib.media.LHHMediaItemRes;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

// The home screen: its drawer (About, sharing the app), Editor and Record.
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A fresh folder for each test, removed afterwards; it holds the clip that the Record test
     * registers.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Grants through the application's shadow, so permission checks made after this call pass even
     * for an activity built before it.
     */
    private static void grant() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * With permitted false nothing is granted, so the first Editor or Record click has to request
     * permissions.
     */
    private HomeActivity home(boolean permitted) {
        if (permitted) {
            grant();
        }
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    // the drawer slides while the screen is drawn: ten frames of 100 ms
    private static void frames(Activity activity) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drawing into a 1x1 bitmap runs the draw pass, and DrawerLayout steps its settle
            // animation from computeScroll during draw; idling the looper alone would not move the
            // drawer.
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void drawerOpensAndAboutShowsTheVersion() {
        HomeActivity activity = home(false);
        // The drawer icon opens the start drawer; the ten frames let it settle before the check.
        activity.findViewById(R.id.iv_drawer).performClick();
        frames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // A click on the header closes the drawer; isDrawerVisible being false shows it has slid
        // fully shut, not just started closing.
        navigation.getHeaderView(0).performClick();
        frames(activity);
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));

        // The About item starts AboutActivity; building that activity from the captured intent
        // lets the test read its version text and check that the back view finishes it.
        navigation.getMenu().performIdentifierAction(R.id.nav_about, 0);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("Version 1.0", ((TextView) aboutActivity.findViewById(R.id.AppVersion)).getText().toString());
        aboutActivity.findViewById(R.id.AboutBack).performClick();
        assertTrue(aboutActivity.isFinishing());
    }

    @Test
    public void drawerSharesTheAppsStoreLink() {
        HomeActivity activity = home(false);
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // The export and share items are both expected to open a chooser around an ACTION_SEND
        // whose text names the app's package in a details?id= query.
        for (int item : new int[]{R.id.nav_export, R.id.nav_share}) {
            navigation.getMenu().performIdentifierAction(item, 0);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lanlario.solmelin"));
        }
    }

    @Test
    public void editorAsksForPermissionsThenOpensTheVideoPicker() {
        HomeActivity refused = home(false);
        refused.findViewById(R.id.button_editor).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        // Editor asks for three permissions with request code 3.
        assertEquals(3, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // a refusal opens nothing; the grant goes on to the video picker
        shadowOf(refused).clearNextStartedActivities();
        // -1 and 0 are PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED, one for each
        // requested permission.
        refused.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{-1, -1, -1});
        assertNull(shadowOf(refused).getNextStartedActivity());
        // Granting before the grant result keeps the real permission state in line with the array
        // passed next.
        grant();
        refused.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(VideoSelectActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        // With permissions held from the start, the click opens the picker straight away, with
        // is_show_tanstion set to true.
        HomeActivity activity = home(true);
        activity.findViewById(R.id.button_editor).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSelectActivity.class.getName(), select.getComponent().getClassName());
        assertTrue(select.getBooleanExtra("is_show_tanstion", false));
    }

    @Test
    public void recordedClipOpensTheEditor() throws Exception {
        // Registered before the activity is built; its URI is what the camera result hands back.
        Uri clip = VideoStore.install().addVideo(folder.getRoot(), "recorded", 4000);
        HomeActivity activity = home(false);
        activity.findViewById(R.id.button_record).performClick();
        // once granted, Record goes on to the camera, here none
        grant();
        // Request code 2 belongs to Record; the test reuses the permission list that Record
        // requested and expects the start_app_err toast.
        activity.onRequestPermissionsResult(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{0, 0, 0});
        assertEquals(activity.getString(R.string.start_app_err), ShadowToast.getTextOfLatestToast());

        // Registering a resolver for ACTION_VIDEO_CAPTURE with CATEGORY_DEFAULT makes a camera
        // resolvable, so the next click starts it for a result.
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        activity.findViewById(R.id.button_record).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.intent.getAction());

        // RESULT_OK with the clip URI should make the home screen start MainActivity with exactly
        // one LHHMediaItemRes under video_and_image, whose path is the clip's file in the
        // temporary folder.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(clip));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<LHHMediaItemRes> items = editor.getParcelableArrayListExtra("video_and_image");
        assertEquals(1, items.size());
        assertEquals(folder.getRoot() + "/recorded.mp4", items.get(0).getPath());
    }

    @Test
    public void backLeavesTheApp() {
        HomeActivity activity = home(false);
        // Back is sent with a null event; the activity must be finishing with exitRequested set,
        // yet not destroyed, because nothing here drives its lifecycle past finish.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
        assertTrue(activity.exitRequested);
        assertFalse(activity.isDestroyed());
    }
}
