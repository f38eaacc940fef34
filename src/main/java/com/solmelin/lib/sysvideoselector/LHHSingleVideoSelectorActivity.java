/*
 * Abstract base for a screen that picks one video, either from the device's videos shown in a grid
 * or by recording one with the system camera app. onCreate queries the video buckets, merges them
 * into one list and gives it to a single-mode VideoGridFragment, reusing the fragment already in
 * the container when there is one. A grid pick becomes a file Uri passed to onVideoSelected(Uri),
 * which does nothing unless overridden. Results for request codes 1 and 2 arrive in
 * onActivityResult and reach the subclass through showError, onCaptureResult, showCaptureFailure
 * and onGalleryResult.
 */
package com.solmelin.lib.sysvideoselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.util.IntentUriExtractor;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.service.VideoLoadResult;
import com.solmelin.lib.video.service.VideoMediaQuery;
import com.solmelin.lib.video.service.VideoServiceManager;
import com.solmelin.lib.video.view.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses decide what a chosen or recorded video leads to by implementing the four abstract
 * methods and, for grid picks, overriding onVideoSelected(Uri).
 */
public abstract class LHHSingleVideoSelectorActivity extends LHHFragmentActivityTemplate implements VideoSelectListener {
    /**
     * 视频显示网格
     */
    GridView gridView;

    /**
     * 可选的视频文件夹列表
     */
    ListView listView;

    /**
     * 头部的标签
     */
    TextView titleView;

    /**
     * Starts null, so onCreate first looks for a fragment already in the container before creating
     * a new one.
     */
    VideoGridFragment fragment = null;

    /**
     * Not assigned in this class; onDestroy releases it only when it has been set.
     */
    VideoListAdapter adapter;

    /**
     * 相机/资源切换按钮的引用
     */
    public ImageView cameraButton, galleryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Follows requestWindowFeature, which may not be called once content is set, and precedes
        // the findViewById calls that need this layout.
        setContentView(R.layout.bm_video_activity_ps_single_selector);


        // 启动服务
        VideoServiceManager.start();

        // 如果列表已经存在则清空它
        if (listView != null) {
            listView.removeAllViewsInLayout();
        }
        listView = null;

        //注册视图
        gridView = (GridView) findViewById(R.id.video_sel_gridView);

        listView = (ListView) findViewById(R.id.video_sel_listView1);

        titleView = (TextView) findViewById(R.id.video_sel_tx_title);

        // Camera switch.
        cameraButton = (ImageView) findViewById(R.id.video_sel_single_selector_camera);
        cameraButton.setOnClickListener(new SingleConfirmClickListener(this, (byte) 0));
        // Gallery switch.
        galleryButton = (ImageView) findViewById(R.id.video_sel_single_selector_gallery);
        galleryButton.setOnClickListener(new GalleryClickListener(this));

        // Queries content.
        new VideoMediaQuery();
        // A null result skips the whole grid setup, leaving the container without a fragment.
        VideoLoadResult result = VideoMediaQuery.queryVideos(this);
        if (result != null) {
            List<List<LHHVideoMediaItem>> videosOrigin = result.getBuckets();
            // Flattens the buckets in order: buckets of 2 and 3 videos give one list of 5, with
            // the first bucket's videos first.
            List<LHHVideoMediaItem> videosMerge = new ArrayList<LHHVideoMediaItem>();
            for (int i = 0; i < videosOrigin.size(); i++) {
                videosMerge.addAll(videosOrigin.get(i));
            }

            // A new fragment is added in single mode. An existing one, such as the fragment
            // restored after a rotation, is paused, set to single mode, given the new list and
            // shown again.
            if (fragment == null) {
                // findFragmentById returns the fragment currently in the container, so a restored
                // one is reused instead of a second fragment being added on top of it.
                fragment = (VideoGridFragment) getSupportFragmentManager().findFragmentById(R.id.video_sel_container);
            }
            if (fragment == null) {
                fragment = new VideoGridFragment();
                fragment.enableSingleMode();
                fragment.setContext(this);
                fragment.setVideoSelectListener(this);
                fragment.setVideoList(videosMerge);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ftr = fragmentManager.beginTransaction();
                ftr.add(R.id.video_sel_container, fragment).commitAllowingStateLoss();
            } else {
                if (fragment != null) {
                    fragment.pauseViews();
                    fragment.enableSingleMode();
                    fragment.setContext(this);
                    fragment.setVideoSelectListener(this);
                    fragment.setVideoList(videosMerge);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ftr = fm.beginTransaction();
                    ftr.show(fragment);
                    // Unlike the add path, this uses commit(), which throws IllegalStateException
                    // if it runs after the activity's state has been saved.
                    ftr.commit();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        // The service is also stopped in onStop.
        VideoServiceManager.stop();

        if (fragment != null) {
            fragment.resumeViews();
        }
        fragment = null;
        if (listView != null) {
            listView.removeAllViewsInLayout();
        }
        listView = null;

        if (adapter != null) {
            adapter.release();
        }
        adapter = null;

        super.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        updateViews();
        super.onPause();
    }

    /**
     * Redraws the grid's cells from the videos it holds.
     */
    void updateViews() {
        // The fragment and its grid adapter are both checked because either can be missing, for
        // example when the video query returned null and no fragment was set up.
        if (fragment != null && fragment.gridAdapter != null) {
            fragment.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        // Close the service connection.
        VideoServiceManager.stop();
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back finishes the activity and consumes the event, and other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //这就结束了Activity！
            finish();

            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }



    // On selected a video.
    @Override
    public final void onVideoSelected(LHHVideoMediaItem item) {
        Uri imageUri = Uri.fromFile(new File(item.getPath()));

        onVideoSelected(imageUri);

        // The item is released after its path has been read and the Uri has been delivered.
        item.release();
    }

    /**
     * 视频被选中时调用
     * @param videoUri 视频URI
     */
    public void onVideoSelected(Uri videoUri) {
    }

    /**
     * 启动系统录像，输出到临时文件
     */
    public void startVideoCapture() {
        // Runs only while external storage is mounted; otherwise the call does nothing and shows
        // no error.
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            // Gets the folder for the temp video.
            File dirs = new File(Environment.getExternalStorageDirectory().getPath() + "/.tmpb/");
            // If it does not exists - create it.
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            // Set the temp file name.
            File videoFile = new File(dirs, "video_tmp.mp4");

            // Deletes the file when it is present.
            if (videoFile.exists()) {
                try {
                    // A file left by an earlier recording is deleted so the camera app writes a
                    // fresh file at the same fixed path, which the request code 2 branch of
                    // onActivityResult checks for.
                    videoFile.delete();
                } catch (Exception e) {
                }
            }

            final Uri imageUri = Uri.fromFile(videoFile);
            try {
                //用Intent启动录像并给予输出文件的URI
                final Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Request code 2 sends the result to the recording branch of onActivityResult; if
                // starting fails, for example because no app handles the action, the exception
                // text goes to showError.
                startActivityForResult(intent, 2);
            } catch (Exception e) {
                this.showError(e.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Just be sure that user selected something.
        if(resultCode == Activity.RESULT_OK) {
            // Any result other than RESULT_OK, such as a cancel, is ignored and no subclass method
            // is called.
            switch (requestCode) {
                case 1:
                    //在选择视频
                    Uri selectedImage = imageReturnedIntent.getData();

                    // When the Intent has no data Uri, IntentUriExtractor is tried, and only if
                    // the Intent carries extras.
                    if (selectedImage == null) {
                        if(imageReturnedIntent.getExtras() != null)
                            selectedImage =  IntentUriExtractor.extractUri(imageReturnedIntent);
                    }

                    // Still null means neither source gave a Uri, which is reported through
                    // showCaptureFailure.
                    if (selectedImage == null) {
                        showCaptureFailure(getResources().getString(R.string.video_take_pic_fail));
                    } else {
                        // Notify.
                        this.onGalleryResult(selectedImage);
                    }
                    break;

				// If a video was captured.
                case 2:
                    // Checks the same fixed temp path that startVideoCapture passed as
                    // EXTRA_OUTPUT. If the file exists it is used instead of anything in the
                    // returned Intent; otherwise the Uri is taken from the Intent's extras, and
                    // with no Intent or no extras showError reports a missing video.
                    File videoFile = new File(Environment.getExternalStorageDirectory().getPath()+ "/.tmpb/video_tmp.mp4");
                    if(videoFile.exists()) {
                        // Notify about the file.
                        final Uri imageUri = Uri.fromFile(videoFile);
                        this.onCaptureResult(imageUri);
                    } else {
                        // Gets the Uri of the captured video.
                        if (imageReturnedIntent != null && imageReturnedIntent.getExtras() != null) {
                            final Uri capturedUri = IntentUriExtractor.extractUri(imageReturnedIntent);

                            this.onCaptureResult(capturedUri);
                        } else {
                            showError(getResources().getString(R.string.video_pic_not_exist));
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shows an error message.
     * @param message 错误信息。
     */
    public abstract void showError(String message);
    /**
     * 调用当视频拍摄完成。
     * @param imageUri 视频的URI。
     */
    public abstract void onCaptureResult(Uri imageUri);

    /**
     * Shows capture failure.
     * @param message Failure message.
     */
    public abstract void showCaptureFailure(String message);

    /**
     * Called when new gallery file was selected.
     * @param videoUri Video which was selected on gallery.
     */
    public abstract void onGalleryResult(Uri videoUri);

}
