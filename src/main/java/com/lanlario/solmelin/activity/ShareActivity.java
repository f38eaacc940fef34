/*
 * Extends the slideshow share screen with a white back icon, parent dialogs for back and save
 * completion, and a share intent aimed at one package that sends either a video or an audio
 * stream.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.solmelin.slideshow.save.VideoConvertParam;
import com.umeng.analytics.MobclickAgent;
import com.lanlario.solmelin.R;

public class ShareActivity extends org.cynefen.slideshow.activity.ShareActivity {
    private Handler handler = new Handler();
    private ViewGroup rootContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setBackground(getResources().getDrawable(R.drawable.title_back_white));
        rootContainer = (ViewGroup) findViewById(R.id.root_container);
    }

    @Override
    protected final void shareToPackage(String packageName, Uri uri) {
        // The same analytics event is logged whatever the target package is.
        MobclickAgent.onEvent(this, "ShareActivity", "share_Youtube");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(packageName);
        VideoConvertParam convertParam = getConvertParam();
        // A pre-saved state or a delayMs of 0, 3 or 4 shares as video/mp4; any other delayMs
        // shares audio, MP3 when muted and WAV otherwise. Example: delayMs 1 with muted false
        // gives audio/wav.
        if (isPreSavedState() || convertParam.delayMs == 0 || convertParam.delayMs == 3 || convertParam.delayMs == 4) {
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_TITLE, "Share Video");
        } else {
            if(convertParam.muted){
                intent.setType("audio/mp3");
            }else{
                intent.setType("audio/wav");
            }
            intent.putExtra(Intent.EXTRA_TITLE, "Share Audio");
        }
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_description));
        // Started for a result under request code 10001; setPackage limits delivery to the chosen
        // app.
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final void onSaveComplete() {
        // Save completion and back both open parent dialogs instead of closing the screen
        // directly.
        showBackDialog();
    }

    @Override
    protected final void handleBack(){
        showExitDialog();
    }
}
