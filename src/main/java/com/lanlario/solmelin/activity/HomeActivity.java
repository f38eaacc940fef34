/*
 * Runs the home screen: it sizes a preview image and button row from the screen dimensions, sets
 * up a navigation drawer, and turns the editor and record buttons into modes 3 and 2. startMode
 * checks camera and storage permissions through a PermissionHelper; when they are missing it asks
 * and remembers the mode, and onGranted replays it. Mode 2 starts a system video capture whose
 * result returns through onActivityResult and goes to MainActivity as a one-item media list. Back
 * sets a flag so onDestroy ends the whole process.
 */
package com.lanlario.solmelin.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galmerix.permissionsdispatcher.callback.PermissionCallback;
import com.galmerix.permissionsdispatcher.PermissionHelper;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.share.ShareUtils;
import com.solmelin.lib.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.lanlario.solmelin.BaseActivity;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.util.MediaItemUtils;

import java.util.ArrayList;

import org.cynefen.slideshow.view.MyImageView;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends BaseActivity implements View.OnClickListener, PermissionCallback {
    private MyImageView previewImage;
    private View editorButton;
    private View recordButton;
    /**
     * Shared element for the scene transition into the selector in mode 3, under the name
     * "editor".
     */
    private View transitionView;
    private View infoView;
    DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Drawable previewDrawable;
    private PermissionHelper permissionHelper;
    // the mode whose permissions were asked for last
    private int requestedMode;
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * Shares a text with the app's store link.
     */
    static void shareApp(HomeActivity activity) {
        ShareUtils.shareText(activity, "SuperVideo",
                "SuperVideo:the best music video editor  to provide the magic effect/filters/text/and a variety of music / 300+funny stickers.get it from Google play\uff1a https://play.google.com/store/apps/details?id=com.lanlario.solmelin");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sizes must be set before findViews runs, because it uses them to size the preview
        // and place the buttons.
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        initContent(R.layout.activity_home, savedInstanceState);
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(this);
    }

    @Override
    protected final void initData(Bundle savedInstanceState) {

    }

    @Override
    protected final void findViews() {
        previewImage = (MyImageView) findViewById(R.id.iv_preview_image);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
        layoutParams.width = screenWidth;
        // Keeps an 18:13 width-to-height shape with integer math; a 1080 px wide screen gives 1080
        // * 13 / 18 = 780 px.
        int previewImageHeight = screenWidth * 13 / 18;
        layoutParams.height = previewImageHeight;
        previewImage.setLayoutParams(layoutParams);

        LinearLayout buttonRow = (LinearLayout) findViewById(R.id.lay_bottom_button);
        FrameLayout.LayoutParams buttonRowParams = (FrameLayout.LayoutParams) buttonRow.getLayoutParams();
        // Top margin is the midpoint of the space below the preview, minus 36.5 dp in pixels; on a
        // 1080 x 1920 screen, 780 + (1920 - 780) / 2 = 1350 px before that subtraction.
        buttonRowParams.topMargin = previewImageHeight + (screenHeight - previewImageHeight)/ 2 - ScreenUtils.dipToPx(this, 36.5f);
        editorButton = findViewById(R.id.button_editor);
        recordButton = findViewById(R.id.button_record);
        transitionView = findViewById(R.id.container_editor);
        infoView = findViewById(R.id.iv_more);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent START-edge shadow means no visible shadow over the content when the drawer
        // opens.
        drawerLayout.setDrawerShadow(transparentDrawable, GravityCompat.START);
        View drawerButton = findViewById(R.id.iv_drawer);
        drawerButton.setOnClickListener(new HomeDrawerClickListener(this));
        navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setBackgroundColor(Color.BLACK);
        // Passing null removes icon tinting, so menu icons keep their own colours.
        navigationView.setItemIconTintList(null);
        ColorStateList colors = getBaseContext().getResources().getColorStateList(R.color.menu_items_generic_color);
        navigationView.setItemTextColor(colors);
        navigationView.setNavigationItemSelectedListener(new HomeNavigationListener(this));
        View headerView = navigationView.getHeaderView(0);
        headerView.setOnClickListener(new DrawerCloseListener(this));
    }

    @Override
    protected final void initViews() {
        // The buttons get listeners only here, after findViews has looked them up.
        previewDrawable = getResources().getDrawable(R.drawable.start_back);
        previewImage.setImageDrawable(previewDrawable);

        editorButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Each button maps to a mode and records an analytics event labelled editor or record;
        // other ids are ignored.
        switch (v.getId()) {
            case R.id.button_editor:
                startMode(3);
                MobclickAgent.onEvent(HomeActivity.this, "Home", "editor");
                break;
            case R.id.button_record:
                startMode(2);
                MobclickAgent.onEvent(HomeActivity.this, "Home", "record");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, with the permission helper receiving its callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionHelper);
    }

    @Override
    public void onGranted() {
        // The user granted every permission: the mode that asked for them goes on.
        startMode(requestedMode);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x110 is the request code startMode uses for the video capture, so only a successful
        // capture is handled; cancellations and other codes do nothing.
        if (requestCode == 0x110 && resultCode == RESULT_OK) {
            final Uri uri = data.getData();
            if (uri != null) {
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                // The captured uri becomes a media item, is finished and processed by
                // MediaItemUtils, and travels to MainActivity in a one-element list under the key
                // video_and_image.
                ArrayList<LHHMediaItemRes> mediaItemReses = new ArrayList<>(1);
                mediaItemReses.add(MediaItemUtils.finishMediaItem(HomeActivity.this, MediaItemUtils.createMediaItem(HomeActivity.this, uri)));
                MediaItemUtils.processMediaList(mediaItemReses);
                intent.putParcelableArrayListExtra("video_and_image", mediaItemReses);
                startActivity(intent);
            } else {
                // A successful result without a uri only shows an error toast.
                Toast.makeText(HomeActivity.this, R.string.file_select_error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 根据mode，开启相应逻辑
     */
    private void startMode(int mode) {
        // All modes ask for the same three permissions; only the request code differs.
        String[] PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The request code equals the mode for 1, 2 and 3; any other mode keeps code 1, so mode 7
        // asks with code 1.
        int requestCode = 1;

        if (mode == 1) {
            requestCode = 1;
        } else if (mode == 2) {
            requestCode = 2;
        } else if (mode == 3) {
            requestCode = 3;
        }
        permissionHelper.setPermissions(PERMISSIONS, requestCode);
        // Stored before any request, so onGranted can rerun the same mode after the user grants.
        requestedMode = mode;
        if (permissionHelper.hasPermissions()) {

            // Mode 1 does nothing even with permissions held.
            if (mode == 1) {

            } else if (mode == 2) {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // resolveActivity returns null when no installed app handles video capture;
                // starting the intent then would throw, so a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 0x110);
                } else {
                    Toast.makeText(HomeActivity.this, R.string.start_app_err, Toast.LENGTH_SHORT).show();
                }

            } else if (mode == 3) {
                Intent intent = new Intent(this, VideoSelectActivity.class);
                intent.putExtra("is_show_tanstion", true);
                // Shared element transitions need Lollipop or later; older versions start the
                // selector without animation.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                            transitionView, "editor");
                    ActivityCompat.startActivity(this, intent, options.toBundle());
                }else{
                    startActivity(intent);
                }
            }
        } else {
            // Results come back through onRequestPermissionsResult and, once all are granted,
            // onGranted.
            permissionHelper.requestPermissions();
        }
    }

    /**
     * Set only by the back key; onDestroy checks it to decide whether to end the process.
     */
    boolean exitRequested = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and requests garbage collection; the method returns false for
        // every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitRequested = true;
            finish();
            System.gc();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitRequested) {
            try {
                // Ends the whole process with status 0 after a back-triggered destroy; any
                // exception is swallowed.
                System.exit(0);
            } catch (Exception e) {

            }
        }
    }
}
