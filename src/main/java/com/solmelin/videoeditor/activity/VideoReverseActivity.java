/*
 * Lets the user choose a time range of an input video, preview it, and reverse that range into an
 * mp4 inside the output directory, then returns the outcome to the caller. The input file, output
 * directory, range, total length and insert position come from the intent. The reverse service is
 * bound, and startTime and endTime follow the double seek bar. Pressing reverse first checks for
 * an earlier output and asks for a width. startReverse then builds a ReverseProcessor and shows a
 * progress dialog, and a start less than 5 seconds after lastReverseTime is deferred through
 * timeoutRunnable. The activity ends through finishWithResult with RESULT_OK or through
 * finishWithFailure with 0x301.
 */
package com.solmelin.videoeditor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.solmelin.mediautils.video.ReverseProcessor;
import com.solmelin.mediautils.video.ReverseService;
import com.solmelin.mediautils.video.ReverseServiceBinder;

import java.io.File;
import java.io.FileInputStream;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.cynefen.musicvideo.slideshowtemp.R;

public class VideoReverseActivity extends Activity {
    /**
     * Wall-clock time in ms that startReverse compares with the current time. It is shared by all
     * instances, and the start value -5 puts the first call far outside the 5-second window.
     */
    public static long lastReverseTime = -5;
    private Bitmap leftCutBitmap;
    private Bitmap rightCutBitmap;
    DoubleSeekBar2 cutSeekBar;
    TextView leftTimerView;
    TextView centerTimerView;
    TextView rightTimerView;
    VideoView videoView = null;


    /**
     * The range and total length are in milliseconds. onCreate overwrites them from the intent and
     * onRangeChanged keeps them in step with the seek bar.
     */
    int startTime = 0;
    int endTime = 100;
    int totalTime = 100;
    String inputFile = null;
    String outputPath = null;
    String outputFile = null;
    /**
     * Read from the intent and sent back unchanged by finishWithResult, so the caller knows where
     * to place the result.
     */
    private int insertPos = -1;


    View playButton = null;
    ReverseProcessor reverser;
    ReverseServiceBinder reverseTask;
    /**
     * processing is true from startReverse until the activity is destroyed. The exit confirmation
     * depends on it.
     */
    boolean processing = false;
    /**
     * Set when back is pressed and cleared again when nothing is being processed.
     */
    boolean stopRequested = false;
    /**
     * Reset by every startReverse and kept across recreation through the saved instance state.
     */
    boolean convertSuccess = false;
    Handler handler = new Handler();
    PlaybackPositionRunnable updateRunnable = new PlaybackPositionRunnable(this);

    boolean widthChosen = false;
    public final long reverseWindowMs = 5 * 1000;
    long startedAtMillis = 0;
    /**
     * Cleared to -1 at the start of every reverse.
     */
    int pendingSeek = -1;
    /**
     * The reverse width, 720 by default and reset to 720 each time the width dialog opens.
     */
    int targetWidth = 720;
    /**
     * Posted 5 seconds ahead when a reverse start is deferred. Only one such post is kept pending.
     */
    Runnable timeoutRunnable = new PendingCheckRunnable(this);
    ProgressDialog progressDialog = null;
    private ServiceConnection serviceConnection = new ReverseServiceConnection(this);

    /**
     * Updates the three time labels, seeks the preview and stores the new range. The ratios are
     * scaled by totalTime: with 60000, a start of 0.25 and an end of 0.5 the labels read 00:15.0,
     * 00:30.0 and the total label followed by 00:15.0.
     */
    static void onRangeChanged(VideoReverseActivity activity, float startRatio, float endRatio, boolean isLeft) {
        activity.leftTimerView.setVisibility(View.VISIBLE);
        activity.leftTimerView.setText(activity.formatTime((int) (activity.totalTime * startRatio), false));
        activity.rightTimerView.setVisibility(View.VISIBLE);
        activity.rightTimerView.setText(activity.formatTime((int) (activity.totalTime * endRatio), false));
        activity.centerTimerView.setText(activity.formatTime((int) ((endRatio - startRatio) * activity.totalTime), true));
        if (activity.videoView != null) {
            // Playback is paused and its polling stopped before seeking, so the preview stays on
            // the new edge.
            activity.pausePlayback();
            int seekPosition = (int) (activity.totalTime * startRatio);
            // only the end moved: preview from the new end point
            if (!isLeft && (int) (activity.totalTime * startRatio) == activity.startTime) {
                seekPosition = (int) (activity.totalTime * endRatio);
            }
            activity.videoView.seekTo(seekPosition);
        }
        // The stored range is updated only after the comparison above, which needs the old start.
        activity.startTime = (int) (activity.totalTime * startRatio);
        activity.endTime = (int) (activity.totalTime * endRatio);
    }

    /**
     * Builds a ReverseProcessor over the current range at the chosen width, resets the run flags,
     * and shows a cancellable progress dialog that ignores outside touches. Cancel, the negative
     * button and the progress callback each go to their own listener.
     */
    static void startReverse(VideoReverseActivity activity, int width) {
        activity.pendingSeek = -1;
        activity.reverser = new ReverseProcessor(activity, activity.inputFile, activity.outputFile,
                activity.startTime, activity.endTime, width);
        activity.reverser.progressListener = new ReverseResultCallback(activity);
        activity.convertSuccess = false;
        activity.processing = true;
        activity.stopRequested = false;
        activity.startedAtMillis = System.currentTimeMillis();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("Reverse");
        activity.progressDialog.setMessage(null);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setOnCancelListener(new CancelDialogListener(activity));
        activity.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new ForceStopDialogListener(activity));
        activity.progressDialog.setIndeterminate(true);
        activity.progressDialog.show();
        // Showing 0 makes the dialog determinate right after it appears.
        activity.setProgressValue(0);
        // a reverse started shortly before: wait before starting the next one
        if (System.currentTimeMillis() - VideoReverseActivity.lastReverseTime < 5000L) {
            // The stamp moves forward on each deferral, so repeated presses inside the window keep
            // pushing the start back.
            VideoReverseActivity.lastReverseTime = System.currentTimeMillis();
            // Any pending check is removed before the new post, so only one remains queued.
            activity.handler.removeCallbacks(activity.timeoutRunnable);
            activity.handler.postDelayed(activity.timeoutRunnable, 5000L);
        } else {
            // Outside the window the processor starts at once. lastReverseTime is not changed on
            // this path.
            activity.reverser.start();
        }
    }

    /**
     * Starts the video, hides the play button and restarts position polling. playButton must
     * already be set.
     */
    static void resumePlayback(VideoReverseActivity activity) {
        if (activity.videoView != null) {
            activity.videoView.start();
        }
        activity.playButton.setVisibility(View.INVISIBLE);
        activity.scheduleProgressUpdate();
    }

    /**
     * Forgets the output path and returns null.
     */
    static String clearOutputFile(VideoReverseActivity activity) {
        activity.outputFile = null;
        return null;
    }

    /**
     * convertSuccess is stored so a recreated activity can still report a finished reverse.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (null != outState) {
            outState.putBoolean("isConvertSuccess", convertSuccess);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_reverse);

        if (null != savedInstanceState) {
            boolean success = savedInstanceState.getBoolean("isConvertSuccess", false);
            // Only a true value is restored; otherwise the field keeps its initial false.
            if (success) {
                convertSuccess = success;
            }
        }

        Intent intent = getIntent();
        // Without an intent, the activity fails before any service is bound. onDestroy's unbind
        // call then throws, and that is caught.
        if (intent == null) {
            finishWithFailure();
            return;
        }

        Intent serviceIntent = new Intent(this, ReverseService.class);
        // The service is bound before the extras are checked, so the early failure exits below
        // leave a binding that onDestroy releases.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        inputFile = intent.getStringExtra("inputFile");
        outputPath = intent.getStringExtra("outputPath");
        // Both the input file and the output directory are required. Either one empty ends with a
        // failure result.
        if (TextUtils.isEmpty(inputFile) || TextUtils.isEmpty(outputPath)) {
            finishWithFailure();
            return;
        }
        try {
            File f = new File(inputFile);
            // A missing input file also ends with failure. An exception from the check is printed
            // and treated the same way.
            if (!f.exists()) {
                finishWithFailure();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishWithFailure();
            return;
        }
        try {
            File of = new File(outputPath);
            // A missing output directory is created. A failure here is only printed and does not
            // stop the screen.
            if (!of.exists()) {
                of.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.startTime = intent.getIntExtra("mNowStartTime", 0);
        this.endTime = intent.getIntExtra("mNowEndTime", -1);
        this.totalTime = intent.getIntExtra("mTotalMaxTime", 0);
        this.insertPos = intent.getIntExtra("mInsertPos", -1);
        // Without a positive total length the ratio arithmetic has no scale, so the screen fails.
        if (this.totalTime <= 0) {
            Log.e("VideoReverse", "mTotalMaxTime : " + this.totalTime + " finish!");
            finishWithFailure();
            return;
        }

        // An end of zero or less, such as the -1 default, or one past the total is clamped to the
        // total. With a total of 30000, both -1 and 45000 become 30000.
        if (this.endTime <= 0) {
            this.endTime = this.totalTime;
        } else if (this.endTime > this.totalTime) {
            this.endTime = this.totalTime;
        }

        findViewById(R.id.ly_center).setOnClickListener(new PlayClickListener(this));

        cutSeekBar = (DoubleSeekBar2) findViewById(R.id.seekbar);
        cutSeekBar.setMaxValue(this.totalTime);
        cutSeekBar.setRange(this.startTime, this.endTime);

        // The thumbs are decoded only when absent or recycled. onDestroy recycles them and drops
        // them.
        if (leftCutBitmap == null || leftCutBitmap.isRecycled()) {
            leftCutBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.video_cut_left);
        }
        if (rightCutBitmap == null || rightCutBitmap.isRecycled()) {
            rightCutBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.video_cut_right);
        }
        cutSeekBar.setThumbBitmaps(leftCutBitmap, rightCutBitmap);
        cutSeekBar.setOnRangeChangedListener(new EditorRangeSeekListener(this));

        this.leftTimerView = (TextView) findViewById(R.id.leftTimerDesc);
        this.rightTimerView = (TextView) findViewById(R.id.rightTimerDesc);
        this.centerTimerView = (TextView) findViewById(R.id.centerTimerDesc);

        // The labels start from the intent's range, before any seek bar event arrives.
        this.leftTimerView.setText(formatTime(this.startTime, false));
        this.rightTimerView.setText(formatTime(this.endTime, false));
        this.centerTimerView.setText(formatTime(this.endTime - this.startTime, true));

        this.videoView = (VideoView) findViewById(R.id.video_view);

        // Playback starts before playButton is looked up. pausePlayback and resumePlayback use
        // playButton without a null check, so they need that assignment first.
        this.startPlayback();

        this.playButton = findViewById(R.id.play_btn);

        findViewById(R.id.vTopBack).setOnClickListener(new StopButtonListener(this));

        findViewById(R.id.start_reverse).setOnClickListener(new ReverseStartListener(this));

    }

    /**
     * Stops position polling, pauses the video and shows the play button.
     */
    final void pausePlayback() {
        cancelProgressUpdate();
        if (this.videoView != null) {
            this.videoView.pause();
        }
        this.playButton.setVisibility(View.VISIBLE);
    }

    /**
     * Restarts the preview from the input file. Any current playback is stopped, the prepared,
     * error and completion listeners are attached, and the video starts with polling scheduled.
     * Without a path or a view it does nothing.
     */
    final void startPlayback() {
        if (this.inputFile == null) {
            return;
        }
        if (this.videoView == null) {
            return;
        }
        try {
            this.videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.videoView.setVideoPath(this.inputFile);
            this.videoView.setOnPreparedListener(new PlayerPreparedListener(this));
            this.videoView.setOnErrorListener(new PlayerErrorListener(this));
            this.videoView.setOnCompletionListener(new PlayerCompletionListener(this));
            this.videoView.start();
            this.scheduleProgressUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one run of updateRunnable 300 ms later and recreates it if it is null.
     * cancelProgressUpdate removes every pending post of that runnable at once.
     */
    final void scheduleProgressUpdate() {
        if (this.updateRunnable == null) {
            this.updateRunnable = new PlaybackPositionRunnable(this);
        }
        this.handler.postDelayed(this.updateRunnable, 300);
    }

    private void cancelProgressUpdate() {
        this.handler.removeCallbacks(this.updateRunnable);
    }

    /**
     * Formats milliseconds as mm:ss.t (tenths), prefixed with the video_total string when
     * withLabel is set. Zero or less gives 00:00 without tenths. For example, 75340 gives
     * 01:15.3.
     */
    final String formatTime(int ms, boolean withLabel) {
        String result = "";
        String label = getResources().getString(R.string.video_total);
        if (ms <= 0) {
            if (withLabel) {
                result = label + "00:00";
            } else {
                result = "00:00";
            }
        } else {
            int minute = 0;
            // second holds whole seconds and millis the remainder. With 605900 that gives 605 and
            // 900, then 10 minutes, 5 seconds and 9 tenths, so the result is 10:05.9.
            int second = (int) Math.floor(ms / 1000.0f);
            int millis = ms - second * 1000;
            minute = (int) Math.floor(second / 60.0f);
            second -= minute * 60;

            int tenths = (int) Math.floor(millis * 1.0f / 100.0f);
            String minuteStr = "";
            String secondStr = "";
            String tenthsStr = "";
            // Minutes and seconds are padded to two digits. Minutes above 99 are printed in full.
            if (minute >= 10) {
                minuteStr = String.valueOf(minute);
            } else {
                minuteStr = "0" + minute;
            }
            if (second >= 10) {
                secondStr = String.valueOf(second);
            } else {
                secondStr = "0" + second;
            }
            // millis is 0..999, so tenths is a single digit from 0 to 9.
            tenthsStr = "." + (tenths >= 10 ? tenths = 0 : tenths);
            if (withLabel) {
                result = label + minuteStr + ":" + secondStr
                        + tenthsStr;
            } else {
                result = minuteStr + ":" + secondStr + tenthsStr;
            }

        }
        return result;
    }

    /**
     * Returns 0x301 with reverse_result false and a single space as the output. Unlike
     * finishWithResult, it sends no insert position.
     */
    private void finishWithFailure() {
        Intent data = new Intent();
        data.putExtra("reverse_result", false);
        data.putExtra("reverse_output", " ");
        setResult(0x301, data);
        finish();
    }

    @Override
    protected void onPause() {
        // The video is paused, the play button shown and polling stopped, so the preview does not
        // advance while the screen is hidden.
        if (this.videoView != null) {
            this.videoView.pause();
        }
        if (this.playButton != null) {
            this.playButton.setVisibility(View.VISIBLE);
        }
        cancelProgressUpdate();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // processing is cleared first. Then playback stops, the processor is cancelled and
        // released, the dialog is dismissed, the seek bar is released, the thumbs are recycled and
        // the service is unbound.
        processing = false;
        if (this.videoView != null) {
            try {
                this.videoView.stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cancelProgressUpdate();
        if (reverser != null) {
            reverser.cancel();
            reverser.release();
            reverser = null;
        }
        dismissProgress();
        if (cutSeekBar != null) {
            cutSeekBar.release();
        }

        if (leftCutBitmap != null) {
            if (!leftCutBitmap.isRecycled()) {
                leftCutBitmap.recycle();
            }
            leftCutBitmap = null;
        }

        if (rightCutBitmap != null) {
            if (!rightCutBitmap.isRecycled()) {
                rightCutBitmap.recycle();
            }
            rightCutBitmap = null;
        }
        try {
            // An unbind that fails, such as after an early exit, is only logged.
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RevseseService", "onDestroy: RevseseService un bind");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back marks a stop request and asks for confirmation. Returning true keeps the
            // default back handling from finishing the screen.
            this.stopRequested = true;
            confirmExit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    final void confirmExit() {
        // While a reverse is running, the user is asked before stopping. Otherwise the screen
        // finishes at once with its current result.
        if (this.processing) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Tips");
            dialog.setMessage("Is processing, Are you sure stop \uff1f");
            dialog.setPositiveButton("Yes", new CancelReverseDialogListener(this));
            dialog.setNegativeButton("No", new DismissDialogListener(this));
            dialog.setOnDismissListener(new DialogDismissListener(this));
            dialog.show();
        } else {
            stopRequested = false;
            finishWithResult();
        }
    }

    final void finishWithResult() {
        Intent data = new Intent();
        // Success needs both a non-empty output directory and a finished conversion. Otherwise
        // reverse_result is false and the output is a single space.
        if (!TextUtils.isEmpty(this.outputPath) && this.convertSuccess) {
            data.putExtra("reverse_result", true);
            data.putExtra("reverse_output", this.outputFile);
        } else {
            data.putExtra("reverse_result", false);
            data.putExtra("reverse_output", " ");
        }
        data.putExtra("mInsertPos", this.insertPos);
        // RESULT_OK is set in both cases, so the caller must read reverse_result to tell success
        // from failure.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Resets the width to 720 and shows a custom dialog with three width options and an export
     * button. Each option listener gets its own view followed by the other two.
     */
    final void showWidthDialog() {
        this.targetWidth = 720;
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialogview_video_width);
        View highView = dialog.getWindow().findViewById(R.id.tv_high);
        View midView = dialog.getWindow().findViewById(R.id.tv_mid);
        View lowView = dialog.getWindow().findViewById(R.id.tv_low);
        highView.setOnClickListener(new Resolution1280ClickListener(this, highView, midView, lowView));
        midView.setOnClickListener(new Resolution720ClickListener(this, midView, highView, lowView));
        lowView.setOnClickListener(new ResolutionOptionListener(this, lowView, highView, midView));
        // The export listener receives the dialog so it can close it once the reverse is started.
        dialog.getWindow().findViewById(R.id.tv_export)
                .setOnClickListener(new ReverseConfirmListener(this, dialog));
    }

    final void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // The field is cleared even when no dialog exists, so a later setProgressValue call does
        // nothing.
        this.progressDialog = null;
    }

    final void setProgressValue(int v) {
        if (this.progressDialog != null) {
            // The dialog is switched to determinate first so the value becomes visible.
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setProgress(v);
        }
    }

    /**
     * Pauses the preview, then refuses to start while a processor exists, reshowing its dialog.
     * Otherwise it builds the target file name and decides between asking for a width and offering
     * the existing output.
     */
    static void onReverseClicked(VideoReverseActivity activity) {
        try {
            activity.videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.playButton.setVisibility(View.VISIBLE);
        if (activity.inputFile != null) {
            if (activity.reverser != null) {
                Toast.makeText(activity, "Is processing, please stop first!", Toast.LENGTH_SHORT).show();
                if (activity.progressDialog != null) {
                    activity.progressDialog.show();
                }
            } else {
                try {
                    File input = new File(activity.inputFile);
                    if (input.exists()) {
                        // The name after the last slash is kept. With /a/b/clip.mp4, output
                        // directory /out, a start of 1000 and an end of 5000, the target is
                        // /out/Reverse_s1000e5000_clip.mp4.mp4.
                        String inputName = activity.inputFile.substring(activity.inputFile.lastIndexOf("/") + 1);
                        String target = activity.outputPath + File.separator + "Reverse_s" + activity.startTime + "e"
                                + activity.endTime + "_" + inputName + ".mp4";
                        // drop the output of a previous range
                        if (!TextUtils.isEmpty(activity.outputFile) && !activity.outputFile.equals(target)) {
                            try {
                                File previous = new File(activity.outputFile);
                                if (previous.exists()) {
                                    previous.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The target becomes the output file whether or not it exists yet.
                        activity.outputFile = target;
                        try {
                            File outDir = new File(activity.outputPath);
                            if (!outDir.exists()) {
                                outDir.mkdir();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean outputExists;
                        try {
                            File output = new File(activity.outputFile);
                            if (output.exists()) {
                                // The size is taken from available() on a freshly opened stream of
                                // the file.
                                FileInputStream stream = new FileInputStream(output);
                                int available = stream.available();
                                stream.close();
                                // outputs of 10 KB or less are treated as broken
                                if (available > 10240) {
                                    outputExists = true;
                                } else {
                                    output.delete();
                                    outputExists = false;
                                }
                            } else {
                                outputExists = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            outputExists = false;
                        }
                        // Without a usable output the width dialog opens. An existing one leads to
                        // a choice between redoing it and using it as is.
                        if (!outputExists) {
                            activity.showWidthDialog();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Tips");
                            builder.setMessage("File is exist : " + activity.outputFile + "\n Is need redo ?");
                            builder.setPositiveButton("Redo", new DeleteFileClickListener(activity));
                            builder.setNegativeButton("Use it", new ReverseConfirmClickListener(activity));
                            builder.setOnDismissListener(new EmptyDismissListener(activity));
                            AlertDialog dialog = builder.create();
                            dialog.setCancelable(true);
                            dialog.show();
                        }
                    } else {
                        Toast.makeText(activity, "File not exist !", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(activity, "Please a video first !", Toast.LENGTH_SHORT).show();
        }
    }
}
