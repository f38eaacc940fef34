/*
 * Single-video picker screen built on LHHSingleVideoSelectorActivity. Videos chosen from the list,
 * the gallery or the camera all go through openVideoIfValid. That method resolves the Uri to a
 * path and reads the duration with MediaMetadataRetriever. If the video is at least one second
 * long, it starts SubVideoEffectReverseActivity with the Uri and finishes this screen.
 * startVideoCapture sends a camera intent that writes to a temporary file on external storage.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solmelin.lib.sysvideoselector.LHHSingleVideoSelectorActivity;
import com.lanlario.solmelin.R;

import org.cynefen.mediautils.util.UriUtils;

import java.io.File;

public class VideoSelectorActivity2 extends LHHSingleVideoSelectorActivity {

    RelativeLayout contentLayout;
    FrameLayout transitionLayout;
    FrameLayout containerLayout;

    private boolean showTransition = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.selector_finish).setOnClickListener(new VideoSelectorFinishClickListener(VideoSelectorActivity2.this));
        if(getIntent()!=null) {
            showTransition = getIntent().getBooleanExtra("is_show_tanstion",false);
            transitionLayout = findViewById(R.id.selector_transition_layout);
            contentLayout = findViewById(R.id.selector_content_layout);
            // The fade runs 500 ms later only on API 21 and later with the "is_show_tanstion"
            // extra set; otherwise the content is shown at once.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP
                && showTransition){
                new Handler().postDelayed(new FadeInRunnable(VideoSelectorActivity2.this), 500);
            }else{
                transitionLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
        containerLayout = findViewById(R.id.container_layout);
    }

    @Override
    public final void onVideoSelected(Uri uri) {
        if(uri==null){
            return;
        }
        openVideoIfValid(uri);
    }

    private void openVideoIfValid(Uri uri){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try{
            String mVideoPath = UriUtils.getPath(VideoSelectorActivity2.this,uri);
            Log.i("HomeActivtity","mVideoPath"+mVideoPath);
            File file = new File(mVideoPath);
            Log.i("HomeActivtity","file.exists()"+ file.exists());
            retr.setDataSource(mVideoPath);
            String duration_ =retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds, so integer division turns anything under
            // 1000 ms into 0: "999" gives 0 and is rejected, and "1500" gives 1 and passes.
            long duration = Integer.parseInt(duration_)/1000;
            if(duration==0){
                Toast.makeText(VideoSelectorActivity2.this,R.string.video_too_short,Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(VideoSelectorActivity2.this, SubVideoEffectReverseActivity.class);
            intent.putExtra("videoUri", uri);
            startActivity(intent);
            finish();
        }catch (Exception e){
            Toast.makeText(VideoSelectorActivity2.this,R.string.video_open_failed,Toast.LENGTH_LONG).show();
        }finally{
            try{
                retr.release();
            }catch (Exception e2){}
        }
    }

    @Override
    public final void onCaptureResult(Uri uri) {
        if(uri==null)
            return;
        if(uri==null)
            return;
        openVideoIfValid(uri);
    }

    @Override
    public final void showError(String msg) {
        Toast.makeText(VideoSelectorActivity2.this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGalleryResult(Uri image) {
        if(image==null)
            return;
        if(image==null)
            return;
        openVideoIfValid(image);
    }

    @Override
    public final void showCaptureFailure(String reason) {
        // Capture failures are only logged, not shown to the user.
        Log.e("Test", "onSelectPictureException : " + reason);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly without calling super.onKeyDown; other keys do
        // nothing here, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VideoSelectorActivity2.this.finish();
        }
        return false;
    }

    @Override
    public final void startVideoCapture() {
        // Capture starts only when external storage is mounted; otherwise the call does nothing.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File dir = new File(Environment.getExternalStorageDirectory().getPath() +
                    "/.tmpb/");
            if(!dir.exists()){
                dir.mkdirs();
            }
            // A leftover video_tmp.mp4 from an earlier capture is deleted first, so the camera
            // writes a fresh file.
            File file = new File(dir,"video_tmp.mp4");
            if(file.exists()){
                try{
                    file.delete();
                }catch(Exception e1){}
            }
            try{
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                Uri mVideoUri=null;
                // From API 24 a FileProvider content Uri is passed, because sharing file Uris with
                // other apps throws there; older versions use a plain file Uri.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    mVideoUri = FileProvider.getUriForFile(this, "org.cynefen.musicvideo.slideshowtemp.fileProvider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                } else{
                    mVideoUri = Uri.fromFile(file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                }
                if(mVideoUri==null){
                    return;
                }
                startActivityForResult(intent,2);
            }catch(Exception e){
                // Any exception, such as no app able to handle the capture intent, is shown as a
                // toast with the exception text.
                showError(e.toString());
            }
        }
    }

}
