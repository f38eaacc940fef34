/*
 * Last screen of the slideshow flow: it either shows a file that already exists (intent "uri"
 * extra) or produces it, first reversing a clip with ReverseProcessor if asked and then running
 * ConvertService. ConvertReceiver turns the service's broadcasts into progress messages, a finish,
 * or a failure result. The saved file is exposed through MediaStore rows so it can be shared to a
 * named app or any app, played as video or in an audio dialog, or set as a ringtone. State lives
 * in package-private flags (isSaving, isExiting, isLeaving, isSaveFailed, deleteOutputOnDestroy)
 * that the receiver and listener classes read and write. convertParam.delayMs 0, 3 or 4 selects
 * video handling and any other value selects audio. onDestroy unregisters the receiver, stops the
 * service and deletes a partial file when the user left mid-save.
 */
package org.cynefen.slideshow.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.launch.ActivityLauncher;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.mediautils.video.ReverseProcessor;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.resouce.InputRes;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import org.zenritec.ringtone.media.MediaPathUtils;
import org.cynefen.lib.filter.gpu.compose.GpuFilterHolder;
import org.cynefen.musicvideo.slideshowtemp.R;
import com.lanlario.solmelin.application.SolmeLinApplication;
import org.cynefen.slideshow.save.ConvertService;

public class ShareActivity extends LHHFragmentActivityTemplate {
    /**
     * Path of the produced file: the intent's "uri" extra when the file already exists, otherwise
     * convertParam.title, set in initSave. ConvertReceiver deletes it on failure.
     */
    String outputPath;
    /**
     * True when onCreate got a ready file. Sharing and MediaStore lookups then treat it as video
     * and, thanks to short-circuit order, do not read convertParam.
     */
    boolean isPreSaved = false;
    private ViewGroup nativeAdContainer;
    private int pendingCount = 0;
    /**
     * Restored in onCreate from the saved state; initSave treats it like the "isSaved" extra.
     */
    private boolean isAlreadySaved = false;
    /**
     * Set while the write-settings screen is open, so onActivityResult treats only that return as
     * the ringtone request.
     */
    boolean isWaitingWritePermission = false;
    public final long convertTimeoutMs = 5000L;
    /**
     * Static, so the spacing between reverse starts applies across activity instances. Starting at
     * -5 means the first start is never deferred.
     */
    public static long lastConvertStartTime = -5L;
    ReverseProcessor reverseTask;
    boolean isReversing = false;
    boolean isConverting = false;
    boolean isConvertFinished = false;
    long convertStartMillis = 0L;
    /**
     * Posted instead of starting the reverse at once when another start happened less than
     * convertTimeoutMs ago.
     */
    private Runnable timeoutRunnable = new ProgressRunnable(this);
    private static final String KEY_IS_ALREADY_SAVED = "isAlreadySaved";
    /**
     * Taken from the intent's "param" extra. Its title doubles as the output path, and delayMs
     * chooses video or audio handling.
     */
    VideoConvertParam convertParam;
    boolean isSaving = false;
    boolean isSaveFailed = false;
    boolean isBackPressed = false;
    /**
     * isExiting is set by showBackDialog and isLeaving by showExitDialog; ConvertReceiver and
     * stopConvertAndFinish turn isExiting into result 305 and otherwise use 304.
     */
    boolean isExiting;
    boolean isLeaving;
    FrameLayout nativeAdLayout;
    FrameLayout shareCoverLayout;
    ProgressBar saveProgressBar;
    TextView saveProgressText;
    String saveLabel;
    int reverseStyle = -1;
    ConvertReceiver convertReceiver = null;
    AlertDialog exitDialog;
    AlertDialog playDialog;
    Handler uiHandler = new Handler();
    /**
     * ConvertReceiver sends progress here as arg1 (0..99), and sends 111 after a finish.
     */
    public Handler progressHandler = new ConvertProgressHandler(this);
    int saveProgress = 0;
    int shareCount = 0;
    long saveStartTime = 0L;
    public final VideoConvertParam getConvertParam() {
        return convertParam;
    }
    public final boolean isPreSavedState() {
        return isPreSaved;
    }
    /**
     * startConvertService posts timeoutTask on this handler after 2 s, and onDestroy removes it.
     */
    Handler timeoutHandler = new Handler();
    Runnable timeoutTask = new SaveFailureCheckTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the window rejects the
        // feature.
        this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_video);
        setupActivity();
        isAlreadySaved = false;
        isExiting = false;
        isLeaving = false;
        deleteOutputOnDestroy = false;
        // onSaveInstanceState stores SolmeLinApplication.isVideoSaved under this key, so after
        // recreation initSave can skip re-saving when the output file still exists.
        if (savedInstanceState != null) {
            isAlreadySaved = savedInstanceState.getBoolean(KEY_IS_ALREADY_SAVED, false);
        }
        findViewById(R.id.share_back).setOnClickListener(new ShareClickListener(this));
        ((View) findViewById(R.id.ly_video_share_top_home)).setOnClickListener(new ActionCallbackAdapter(this));
        findViewById(R.id.share_instagram).setOnClickListener(
                new InstagramShareClickListener(this, (byte) 0));
        findViewById(R.id.share_facebook).setOnClickListener(
                new FacebookShareClickListener(this, (byte) 0));
        findViewById(R.id.share_whatsapp).setOnClickListener(
                new WhatsappShareClickListener(this, (byte) 0));
        findViewById(R.id.share_email).setOnClickListener(
                new EmailShareClickListener(this, (byte) 0));
        findViewById(R.id.share_more).setOnClickListener(
                new MoreShareClickListener(this, (byte) 0));
        nativeAdLayout = (FrameLayout) findViewById(R.id.native_layout);
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.share_to_bg_line)
                .getLayoutParams();
        // The divider spans 85% of the screen width, for example 0.85 × 1080 = 918 px.
        layoutParams.width = (int) (0.85F * ScreenUtils.getScreenWidth(this));
        nativeAdContainer = (ViewGroup) findViewById(R.id.native_layout);
        saveProgressBar = (ProgressBar) findViewById(R.id.video_save_progress);
        saveProgressBar.setVisibility(View.INVISIBLE);
        shareCoverLayout = (FrameLayout) findViewById(R.id.share_cover);
        shareCoverLayout.setOnClickListener(new SavingStatusClickListener(this));
        shareCoverLayout.setVisibility(View.INVISIBLE);
        saveProgressText = (TextView) findViewById(R.id.txt_video_save_progress);
        saveProgressText.setText(getResources().getString(R.string.video_save_finish));
        findViewById(R.id.msg_container).setOnClickListener(new ShareButtonClickListener(this));
        // An "uri" extra means the file already exists and only the share screen is needed;
        // without it the file is produced here.
        outputPath = getIntent().getStringExtra("uri");
        convertParam = getIntent().getParcelableExtra("param");
        if (TextUtils.isEmpty(outputPath)) {
            Intent intent = getIntent();
            int reverseQuality = intent.getIntExtra("reverseQualityValue", -1);
            int reverStyle = intent.getIntExtra("reverStyle", -1);
            isSaveFailed = false;
            // convertParam must be present on this path, since delayMs is read without a null
            // check. delayMs 0, 3 or 4 gives the video label, and anything else gives the audio
            // label.
            if (!(convertParam.delayMs == 0 || convertParam.delayMs == 3 || convertParam.delayMs == 4)) {
                saveLabel = getResources().getString(R.string.audio_saveing);
            } else {
                saveLabel = getResources().getString(R.string.video_saveing);
            }
            saveProgressText.setText(saveLabel + " : 0%");
            saveProgressBar.setVisibility(View.VISIBLE);
            shareCoverLayout.setVisibility(View.VISIBLE);
            // isSaving is set before any work starts, so the leave dialogs and ConvertReceiver
            // already see a save in progress.
            isSaving = true;
            showProcessDialog();
            // A reverStyle extra means a clip is first reversed into title + "reverse.mp4".
            // initSave, when reverseQualityValue is set, later reads that file back as an input.
            if (reverStyle != -1) {
                reverseStyle = -1;
                reverseTask = new ReverseProcessor(ShareActivity.this, convertParam.watermarkPath, convertParam.title + "reverse.mp4", convertParam.fadeInMs, convertParam.fadeOutMs, reverseQuality);
                // The listener is attached before the task can start, so no progress report
                // arrives without one.
                reverseTask.progressListener = new ConvertProgressListener(ShareActivity.this);
                isConvertFinished = false;
                isReversing = true;
                isConverting = false;
                convertStartMillis = System.currentTimeMillis();
                // a reverse started shortly before is retried after a delay instead of immediately
                if (System.currentTimeMillis() - lastConvertStartTime < convertTimeoutMs) {
                    // The stamp moves on every start, deferred or immediate, so rapid repeated
                    // launches keep deferring.
                    lastConvertStartTime = System.currentTimeMillis();
                    // Removing any earlier post first keeps at most one deferred start pending.
                    uiHandler.removeCallbacks(timeoutRunnable);
                    uiHandler.postDelayed(timeoutRunnable, convertTimeoutMs);
                } else {
                    lastConvertStartTime = System.currentTimeMillis();
                    reverseTask.start();
                }
            } else {
                // Without a reverse step, go straight to the save check and the receiver
                // registration.
                initSave();
            }
        } else {
            // A ready file skips initSave, so no ConvertReceiver is registered on this path.
            isPreSaved = true;
            saveProgressBar.setVisibility(View.INVISIBLE);
            dismissProcessDialog();
            showSaveFinished();
        }
    }
    protected void onSaveComplete(){

    }
    GpuFilterHolder gpuFilter = null;
    /**
     * isExiting is set as soon as the dialog opens, not on confirming. Any later finish from
     * ConvertReceiver or stopConvertAndFinish therefore returns 305 even if the user tapped no.
     */
    protected final void showBackDialog(){
        isExiting = true;
        View view = View.inflate(this, R.layout.dialog_exit_view, null);
        final AlertDialog dialog = new AlertDialog.Builder(
                ShareActivity.this).create();
        final TextView text = (TextView) view.findViewById(R.id.dialog_text);
        if(isSaving){
            text.setText(R.string.is_saving_are_you_quite);
        }else{
            text.setText(R.string.are_you_back);
        }
        view.findViewById(R.id.view_yes).setOnClickListener(new ShareHomeClickListener(this, dialog));
        view.findViewById(R.id.view_no).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
        }
        // show() runs before setContentView so the custom view replaces the AlertDialog's own
        // content. Nothing is shown while the activity is finishing.
        if(!isFinishing()){
            dialog.show();
            dialog.setContentView(view);
        }
    }
    /**
     * Builds an InputRes for the reversed clip from its metadata, scaled so that neither side
     * exceeds reverseQuality. Returns null when the file is missing or width, height or duration
     * reads as 0. Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
     */
    private static InputRes createInputRes(final String inputPath, final int reverseQuality) {
        InputRes inputRes = null;
        try {
            final File file = new File(inputPath);
            final boolean e = file.exists();
            if (!e) {
                return null;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(inputPath);
            int width = 0;
            // A non-numeric value makes parseInt throw.
            final String widthValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (!TextUtils.isEmpty(widthValue)) {
                width = Integer.parseInt(widthValue);
            }
            int height = 0;
            final String heightValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(heightValue)) {
                height = Integer.parseInt(heightValue);
            }
            int duration = 0;
            final String durationValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationValue)) {
                duration = Integer.parseInt(durationValue);
            }
            int rotation = 0;
            final String rotationValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!TextUtils.isEmpty(rotationValue)) {
                rotation = Integer.parseInt(rotationValue);
            }
            // Brings rotation into 0..360: -90 becomes 270, 450 becomes 90, and 360 itself is
            // kept.
            for (; rotation < 0; rotation += 360) {}
            for (; rotation > 360; rotation -= 360) {}
            // The retriever is released before the zero check, so the early return does not leave
            // it open.
            mediaMetadataRetriever.release();
            if (height == 0 || width == 0 || duration == 0) {
                return null;
            }
            inputRes = new InputRes();
            //手动设置大小，防止原尺寸过大
            if (width > reverseQuality || height > reverseQuality) {
                int scaledWidth;
                int scaledHeight;
                // For a 90 or 270 rotation the stored frame is turned sideways, so width and
                // height are swapped into display orientation before scaling.
                if (rotation == 90 || rotation == 270) {
                    int swap = width;
                    width = height;
                    height = swap;
                }
                // The longer side becomes reverseQuality and the other scales in proportion,
                // bumped up by one when odd. Example with 1920×1080 and quality 720: height = 1080
                // × 720 / 1920 = 405, which becomes 406, and width = 720.
                if (height > width) {
                    scaledWidth = (int) (width * reverseQuality * 1.0f / height);
                    if (scaledWidth % 2 != 0) {
                        ++scaledWidth;
                    }
                    scaledHeight = reverseQuality;
                } else {
                    scaledHeight = (int) (height * reverseQuality * 1.0f / width);
                    if (scaledHeight % 2 != 0) {
                        ++scaledHeight;
                    }
                    scaledWidth = reverseQuality;
                }
                width = scaledWidth;
                height = scaledHeight;
            }
            // Width is stored in width and height in orientation; readers of InputRes depend
            // on this placement.
            inputRes.rotation = rotation;
            inputRes.width = width;
            inputRes.orientation = height;
            inputRes.path = inputPath;
            inputRes.type = 0;
            inputRes.startTime = 0;
            // The whole clip is used: it starts at 0 and ends at the duration, which
            // MediaMetadataRetriever reports in milliseconds.
            inputRes.endTime = duration;
            inputRes.duration = duration;
            inputRes.mode = 1;
            inputRes.edited = false;
            return inputRes;
        }catch (Throwable t){
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so a checked Throwable escapes without a throws
        // clause. The RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }

    Bitmap previewBitmap = null;
    MediaPlayer mediaPlayer = null;
    int audioDuration = 0;
    ImageView playPauseImage = null;
    SeekBar timeSeekBar = null;
    TextView curTimeView = null;
    boolean deleteOutputOnDestroy = false;
    boolean isPlayerPrepared = false;
    /**
     * Decides whether the file still has to be made, then registers ConvertReceiver. When
     * reverseQualityValue is set, it expects title + "reverse.mp4" to exist and adds it to
     * convertParam.inputResources.
     */
    final void initSave() {
        Log.d("SlideShow", "initSave: timess");
        final int reverseQuality = getIntent().getIntExtra("reverseQualityValue", -1);
        final int reverStyle = getIntent().getIntExtra("reverStyle", -1);
        if (reverseQuality != -1) {
            InputRes inputRes;
            // reverStyle 0 replaces the first input with the reversed clip, 1 puts it in front,
            // and any other value appends it at the end.
            if (reverStyle == 0) {
                inputRes = createInputRes(this.convertParam.title + "reverse.mp4", reverseQuality);
                this.convertParam.inputResources.set(0, inputRes);
            } else if (reverStyle == 1) {
                inputRes = createInputRes(this.convertParam.title + "reverse.mp4", reverseQuality);
                this.convertParam.inputResources.add(0, inputRes);
            } else {
                inputRes = createInputRes(this.convertParam.title + "reverse.mp4", reverseQuality);
                this.convertParam.inputResources.add(inputRes);
            }
        }
        if(convertParam==null){
            Toast.makeText(this,"video param is nulll",Toast.LENGTH_LONG).show();
            finish();
        }else {
            // delayMs 1 or 2 pre-selects the Instagram icon.
            if (this.convertParam.delayMs == 1 || this.convertParam.delayMs == 2) {
                this.findViewById(R.id.instagram_imageview).setSelected(true);
            }

            // The output path is convertParam.title, the same string that the reverse step's file
            // name is built from.
            this.outputPath = this.convertParam.title;
            boolean alreadySaved = false;

            // The file counts as saved when the caller says so or the saved state does, but only
            // if it still exists on disk.
            if (getIntent().getBooleanExtra("isSaved", false)) {
                alreadySaved = true;
            }
            if (isAlreadySaved) {
                alreadySaved = true;
            }
            if (alreadySaved) {
                File file = null;
                try {
                    file = new File(this.convertParam.title);
                    alreadySaved = file.exists();
                } catch (Exception ex) {
                    alreadySaved = false;
                    ex.printStackTrace();
                }
            }
            if (!alreadySaved) {
                this.isSaveFailed = false;
                if (!(this.convertParam.delayMs == 0 || this.convertParam.delayMs == 3 || this.convertParam.delayMs == 4)) {
                    this.saveLabel = this.getResources().getString(R.string.audio_saveing);
                } else {
                    this.saveLabel = this.getResources().getString(R.string.video_saveing);
                }
                this.saveProgressText.setText(this.saveLabel + " : 0%");
                this.saveProgressBar.setVisibility(View.VISIBLE);
                this.shareCoverLayout.setVisibility(View.VISIBLE);
                this.isSaving = true;
                // TimeoutTask is posted to run after 0x64 = 100 ms.
                this.timeoutHandler.postDelayed(new TimeoutTask(ShareActivity.this), 0x64);
            } else {
                this.isSaving = false;
                this.isSaveFailed = false;
                this.saveProgressBar.setVisibility(View.INVISIBLE);
                dismissProcessDialog();
                this.showSaveFinished();
                this.saveProgressText.setVisibility(View.VISIBLE);
            }
        }
        // The receiver is registered on every call, including the null-param path that has just
        // called finish(); onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        this.convertReceiver = new ConvertReceiver(ShareActivity.this);
        intentFilter.addAction(ConvertService.ACTION);
        // The exported flag exists from Android 13 on; RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts out of the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(this.convertReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(this.convertReceiver, intentFilter);
        }

    }
    /**
     * The toast shows the text after the last '/'; for example, "/a/b/clip.mp4" gives "clip.mp4".
     * A path with no '/' is shown whole.
     */
    private void showSaveFinished() {
        this.findViewById(R.id.playBtn).setVisibility(View.VISIBLE);
        String saveFinishedString = this.getResources().getString(R.string.video_save_finish);
        this.saveProgressText.setText(saveFinishedString + "");
        this.saveProgressText.setTextColor(this.getResources().getColor(R.color.ss_tool_bar_iten_bg_color));
        String fileName = this.outputPath.substring(1 + this.outputPath.lastIndexOf('/'));
        String appName = this.getResources().getString(R.string.app_name);
        Toast.makeText(this, this.getResources().getString(R.string.share_to) + " : " + appName + "/\n" + fileName, Toast.LENGTH_LONG).show();
    }
    /**
     * Looks for ConvertService by its class name among running services. From Android 8 on,
     * getRunningServices lists only the caller's own services, which is enough for this check.
     */
    final boolean isConvertServiceRunning() {
        boolean isConvertServiceRunning = false;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String serviceName = "org.cynefen.slideshow.save.ConvertService";
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        int nServices;
        if (serviceList.size() > 0) {
            nServices = serviceList.size();
        } else {
            nServices = 0;
        }

        for (int i = 0; i < nServices; i++) {
            if (serviceList.get(i).service.getClassName().toString()
                    .equals(serviceName)) {
                isConvertServiceRunning = true;
                break;
            }
        }
        return isConvertServiceRunning;
    }
    /**
     * Called for the back key from onKeyDown; protected, so a subclass can replace the leave
     * dialog.
     */
    protected void handleBack() {
        showExitDialog();
    }
    /**
     * Sets isLeaving at once and, when a save is running, marks the output for deletion in
     * onDestroy, whether or not the user confirms.
     */
    protected final void showExitDialog(){
        this.runOnUiThread(new ProgressRefreshTask(this));
        isLeaving = true;
        if (isSaving) {
            deleteOutputOnDestroy = true;
        }
        View view = View.inflate(this,
                R.layout.dialog_exit_view, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .create();
        TextView txtMsg = (TextView) view.findViewById(R.id.dialog_text);
        if (isSaving) {
            txtMsg.setText(R.string.is_saving_are_you_back);
        } else
            txtMsg.setText(R.string.are_you_back);
        view.findViewById(R.id.view_yes).setOnClickListener(new ShareExitListener(this, dialog));
        view.findViewById(R.id.view_no).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(d);
        }
        if (!isFinishing()) {
            dialog.show();
            dialog.setContentView(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evt) {
        // Back opens the leave dialog. The method reports every key as not handled and does not
        // call super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            handleBack();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        dismissProcessDialog();
        if (previewBitmap != null) {
            if (!previewBitmap.isRecycled()) previewBitmap.recycle();
            previewBitmap = null;
        }
        // Set by showExitDialog when the user left mid-save: the partial file is removed and
        // deletion errors are ignored.
        if (deleteOutputOnDestroy) {
            deleteOutputOnDestroy = false;
            if (outputPath != null) {
                try {
                    File file = new File(outputPath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception ex) {
                }
            }
        }
        try {

                // The player is paused if playing and then released; any error is only logged so
                // that teardown continues.
                if (this.mediaPlayer != null) {
                    if (this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.pause();
                    }
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The receiver is unregistered before the service is stopped, so no later broadcast
            // reaches this activity. Both steps swallow every throwable.
            if (convertReceiver != null) {
                unregisterReceiver(convertReceiver);
                convertReceiver = null;
            }
            if (isConvertServiceRunning())
                stopService(new Intent(getApplicationContext(), ConvertService.class));
        }
        catch (Exception e) {
        }
        catch (Throwable E) {

        }
        super.onDestroy();
        // Drops the pending save watchdog that startConvertService posted.
        if(timeoutHandler!=null){
            timeoutHandler.removeCallbacks(timeoutTask);
        }
    }
    /**
     * Marks outputPath as the ringtone, notification or alarm sound. An existing audio row gets
     * the matching flag. Otherwise a new row is inserted with name, size and a duration of
     * fadeOutMs − fadeInMs, for example 17000 − 2000 = 15000 ms. A null Uri ends in the failure
     * toast.
     */
    private void setAsRingtone(int ringtoneType) {
        Uri mUri = MediaPathUtils.getAudioUriFromPath(this, outputPath);
        if (mUri != null) {
            ContentValues values = new ContentValues(1);
            // TYPE_ALARM reaches the shared break of the later labels; TYPE_ALL and any other type
            // put no flag.
            switch (ringtoneType) {
                case RingtoneManager.TYPE_RINGTONE:
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    break;
                case RingtoneManager.TYPE_ALARM:
                    values.put(MediaStore.Audio.Media.IS_ALARM, true);
                case RingtoneManager.TYPE_ALL:
                default:
                    break;
            }
            getContentResolver().update(mUri, values, null, null);
        } else {
            File newSoundFile = new File(outputPath);
            long fileSize = newSoundFile.length();
            String appName = "" + getResources().getText(R.string.app_name);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, outputPath);
            values.put(MediaStore.MediaColumns.TITLE, newSoundFile.getName());
            values.put(MediaStore.MediaColumns.SIZE, fileSize);
            values.put(MediaStore.Audio.Media.ARTIST, appName);
            int time = (convertParam.fadeOutMs - convertParam.fadeInMs);
            values.put(MediaStore.Audio.Media.DURATION, time);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtoneType == RingtoneManager.TYPE_RINGTONE);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, ringtoneType == RingtoneManager.TYPE_NOTIFICATION);
            values.put(MediaStore.Audio.Media.IS_ALARM, ringtoneType == RingtoneManager.TYPE_ALARM);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
            mUri = getContentResolver().insert(uri, values);
        }
        if (mUri == null) {
            Toast.makeText(this, "Set failed!", Toast.LENGTH_SHORT).show();
        } else {
            // The system default for this type now points at the row.
            RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, mUri);
            Toast.makeText(this, "Set success!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shares the saved file with one app. Nothing happens when the package name or path is missing
     * or the file does not exist; an app that is not installed gets a toast. A running
     * ConvertService is stopped first.
     */
    public final void shareToApp(String packageName) {
        if (packageName == null || packageName.length() <= 0 || outputPath == null) {
            return;
        }
        File file = new File(outputPath);
        if (!file.exists()) return;
        if (!ActivityLauncher.isAppInstalled(this, packageName)) {
            Toast.makeText(this, getResources().getString(R.string.warning_no_installed), Toast.LENGTH_LONG).show();
            return;
        }
        if (isConvertServiceRunning()) {
            try {
                stopService(new Intent(getApplicationContext(), ConvertService.class));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            // An existing or newly inserted media row for the path yields a content Uri to share. A
            // null Uri or an exception falls through to a media scan.
            Uri uri = findOrInsertMediaUri(file);
            if (uri != null) {
                shareViaPackage(packageName, uri);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No Uri was found: the file is scanned, and ScanCompletedShareListener receives the scan
        // result along with the package name.
        try {
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{outputPath},
                    null,
                    new ScanCompletedShareListener(ShareActivity.this, packageName));
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Sends uri with ACTION_SEND to the named package. Pre-saved files and delayMs 0, 3 or 4 go as
     * video/mp4; other files go as audio/mp3 when muted and as audio/wav otherwise.
     * onActivityResult acts on the 10001 return only while waiting for the write permission.
     */
    final void shareViaPackage(String packageName, Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(packageName);
        if (isPreSavedState() || convertParam.delayMs == 0 || convertParam.delayMs == 3 || convertParam.delayMs == 4) {
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_TITLE, "Share Video");
        } else {
            if (convertParam.muted) {
                intent.setType("audio/mp3");
            } else {
                intent.setType("audio/wav");
            }
            intent.putExtra(Intent.EXTRA_TITLE, "Share Audio");
        }
        String appName = getResources().getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_TEXT, appName);

        this.startActivityForResult(intent, 10001);
    }


    /**
     * Builds the same intent as shareViaPackage; it is protected, so subclasses can replace it.
     */
    protected void shareToPackage(String packageName, Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(packageName);
        if (isPreSavedState() || convertParam.delayMs == 0 || convertParam.delayMs == 3 || convertParam.delayMs == 4) {
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_TITLE, "Share Video");
        } else {
            if (convertParam.muted) {
                intent.setType("audio/mp3");
            } else {
                intent.setType("audio/wav");
            }
            intent.putExtra(Intent.EXTRA_TITLE, "Share Audio");
        }
        String appName = getResources().getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_TEXT, appName);

        this.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onResume() {
        // 友盟统计
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (playDialog != null) {
            playDialog.dismiss();
        }
    }

    /**
     * Opens uri in any video player. A null uri or a failed launch, such as having no player
     * installed, only logs.
     */
    void viewVideo(Uri uri) {
        if (uri != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);//设置Intent action属性
                intent.setDataAndType(uri, "video/*");//设置Intent data和type属性
                startActivity(intent);//启动视频播放器
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Stores the process-wide SolmeLinApplication.isVideoSaved, not this instance's
            // isAlreadySaved.
            outState.putBoolean(KEY_IS_ALREADY_SAVED, SolmeLinApplication.isVideoSaved);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * requestCode carries the ringtone type, because requestSetRingtone launched the settings
     * screen with it. The result code is ignored and canWrite is checked instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (isWaitingWritePermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isWaitingWritePermission = false;
            if (Settings.System.canWrite(this)) {
                setAsRingtone(requestCode);
            } else {
                Toast.makeText(this, R.string.permission__never_askagain, Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void seekAudioTo(int position) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.seekTo(position);
                // Formats milliseconds as mm:ss; for example, 125000 gives 125 s, which shows as
                // "02:05".
                curTimeView.setText(String.format("%02d:%02d", position / 1000 / 60,
                        position / 1000 % 60));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // shares to any app the user picks
    void shareToOthers(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // With no package set, the system offers every app that accepts the type. The type choice
        // is the negated form of the test in shareViaPackage.
        intent.setPackage(null);
        if (!isPreSaved && convertParam.delayMs != 0 && convertParam.delayMs != 3 && convertParam.delayMs != 4) {
            if (convertParam.muted) {
                intent.setType("audio/mp3");
            } else {
                intent.setType("audio/wav");
            }
            intent.putExtra(Intent.EXTRA_TITLE, "Share Audio");
        } else {
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_TITLE, "Share Video");
        }
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name));
        startActivity(intent);
    }

    /**
     * Asks the media scanner to index path; MediaScanListener gets the result, and scan errors are
     * dropped.
     */
    void scanMediaFile(String path) {
        try {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Shows a small player for the saved audio, with its path label, play button, seek bar and
     * time. Any existing player is released and a new one is built from convertParam.title.
     */
    void showAudioPlayDialog() {
        Dialog dialog = new Dialog(this, R.style.ShareDialogTheme);
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_audio_play_dialog, null);
        dialog.setContentView(view);
        String fileName = outputPath.substring(outputPath.lastIndexOf('/') + 1);
        String pathText = getResources().getString(R.string.share_to) + " : "
                + getResources().getString(R.string.app_name) + "/\n" + fileName;
        ((TextView) view.findViewById(R.id.audioPath)).setText(pathText);
        playPauseImage = (ImageView) view.findViewById(R.id.audio_paly_img);
        timeSeekBar = (SeekBar) view.findViewById(R.id.timeSeekBar);
        curTimeView = (TextView) view.findViewById(R.id.curTimeView);
        view.findViewById(R.id.audio_paly_btn).setOnClickListener(new PlayClickListener(this));
        timeSeekBar.setOnSeekBarChangeListener(new SeekListener(this));
        dialog.setOnDismissListener(new DismissReleaseListener(this));
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create returns null when it cannot prepare the file; the calls after it
            // then throw and land in the catch.
            mediaPlayer = MediaPlayer.create(this, Uri.parse(convertParam.title));
            audioDuration = mediaPlayer.getDuration();
            mediaPlayer.setVolume(1.0F, 1.0F);
            timeSeekBar.setMax(audioDuration);
            // Before playback the label shows the total length; for example, 95000 ms shows as
            // "01:35".
            curTimeView.setText(String.format("%02d:%02d", audioDuration / 1000 / 60,
                    audioDuration / 1000 % 60));
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.radius_bg2);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // 300 × 170 dp, converted to pixels for the screen's density.
            attributes.width = ScreenUtils.dip2px(this, 300.0F);
            attributes.height = ScreenUtils.dip2px(this, 170.0F);
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Opens the saved file in a video viewer once no save is running. Without a MediaStore Uri it
     * scans the file, and MediaScanSaveListener receives the result.
     */
    void openSavedVideo() {
        if (!isSaving && outputPath != null) {
            File file = new File(outputPath);
            if (file.exists()) {
                try {
                    Uri uri = findOrInsertMediaUri(file);
                    if (uri != null) {
                        viewVideo(uri);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputPath}, null,
                            new MediaScanSaveListener(this));
                } catch (Exception e) {
                }
            }
        }
    }

    // returns the video or audio row for the file, inserting one only when none exists yet
    Uri findOrInsertMediaUri(File file) {
        // The video table is used for pre-saved files or delayMs 0, 3 or 4, and the audio table
        // otherwise, the same split as the share intents.
        Uri table = (isPreSaved || convertParam.delayMs == 0 || convertParam.delayMs == 3 || convertParam.delayMs == 4)
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The row is matched on the DATA column, which holds the absolute file path.
        Cursor cursor = getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(table, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        // The inserted row holds only the path. A null from insert sends shareToApp and
        // openSavedVideo to a media scan.
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        return getContentResolver().insert(table, values);
    }

    /**
     * When the service is running and stops without error, this method does not finish the
     * activity. When stopping throws or no service is running, it finishes here with isSaved=false
     * and result 305 or 304.
     */
    void stopConvertAndFinish() {
        if (isConvertServiceRunning()) {
            try {
                stopService(new Intent(this, ConvertService.class));
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent();
                intent.putExtra("isSaved", false);
                if (isExiting) {
                    setResult(305, intent);
                } else {
                    setResult(304, intent);
                }
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("isSaved", false);
            if (isExiting) {
                setResult(305, intent);
            } else {
                setResult(304, intent);
            }
            finish();
        }
    }

    /**
     * Starts the save: it arms the 2 s watchdog, passes convertParam as the "param" extra, and
     * keeps the screen on until ConvertReceiver or onSaveFailed clears the flag.
     */
    void startConvertService() {
        timeoutHandler.postDelayed(timeoutTask, 2000L);
        Intent intent = new Intent(this, ConvertService.class);
        // Sets the class loader so the VideoConvertParam Parcelable can be unmarshalled from the
        // extras.
        intent.setExtrasClassLoader(VideoConvertParam.class.getClassLoader());
        intent.putExtra("param", convertParam);
        // keep the screen on while converting
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startService(intent);
    }

    void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * RingtoneCheckListener receives the radio choice and SaveClickListener the confirm button
     * together with the group; the dialog is 300 × 260 dp.
     */
    void showRingtoneDialog() {
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this, R.style.ShareDialogTheme);
            View view = View.inflate(this, R.layout.dialog_ringtone_setting, null);
            dialog.setContentView(view);
            RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_ringtone);
            group.setOnCheckedChangeListener(new RingtoneCheckListener(this, view));
            view.findViewById(R.id.btn_negative).setOnClickListener(new DialogDismissClickListener(this, dialog));
            view.findViewById(R.id.btn_positive).setOnClickListener(new SaveClickListener(this, group, dialog));
            if (!isFinishing()) {
                dialog.show();
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(R.drawable.radius_bg2);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = ScreenUtils.dip2px(this, 300.0F);
                attributes.height = ScreenUtils.dip2px(this, 260.0F);
                dialog.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * The player is muted before it pauses. If it throws, it is released and cleared, so later
     * calls skip it.
     */
    void pauseAudio() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.setVolume(0.0F, 0.0F);
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    }

    /**
     * Restores the full volume that pauseAudio muted, then starts without looping. An error
     * releases and clears the player.
     */
    void playAudio() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(1.0F, 1.0F);
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    }

    // asks for the write-settings permission first on Android 6.0 and later
    void requestSetRingtone(Activity hostActivity, int ringtoneType) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(hostActivity)) {
                    setAsRingtone(ringtoneType);
                } else {
                    isWaitingWritePermission = true;
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                    // The ringtone type doubles as the request code, so onActivityResult knows
                    // which sound to set once permission is granted.
                    hostActivity.startActivityForResult(intent, ringtoneType);
                }
            } else {
                setAsRingtone(ringtoneType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the save reports progress, the loading overlay that onCreate showed gives way to the
     * progress bar.
     */
    void refreshProgress() {
        dismissProcessDialog();
    }

    /**
     * Unused by the screen itself (ShareActivityUpdateTask); like refreshProgress it takes the
     * loading overlay down so the share row can be used.
     */
    void updateShareStatus() {
        dismissProcessDialog();
    }

    // the receiver has been unregistered by the caller
    void clearConvertReceiver() {
        convertReceiver = null;
    }

    /**
     * The save watchdog found the service gone: later progress messages are ignored and the screen
     * may sleep again.
     */
    void onSaveFailed() {
        isSaveFailed = true;
        isSaving = false;
        clearKeepScreenOn();
    }

    // playback reached its end: stop and leave the bar at the given position
    void stopAudioPlayback(int position) {
        pauseAudio();
        seekAudioTo(position);
    }

}
