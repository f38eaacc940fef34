/*
 * Trims a video using a playable preview, five sample frames, an MV_VideoCutSeekBar for the range
 * and three texts for start, end and length. loadVideo resets the view, stores the item and its
 * duration, selects the whole clip, extracts the frames and points the VideoView at the file. The
 * seek bar is given a CutViewRangeListener, and applyRange turns a left/right percent pair into
 * the texts, the start and end milliseconds and a posted preview seek. Seeks, playback ticks and
 * other work run as runnables on one Handler, and requestSeek queues positions while a seek is
 * busy. reset and release recycle frame bitmaps and stop playback; the owner calls play, pause and
 * release from its lifecycle.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutiplevideoselector.R;

import java.util.ArrayList;
import java.util.List;

public class MV_VideoCutView extends RelativeLayout {
    private Bitmap leftThumbBitmap;
    private Bitmap rightThumbBitmap;
    private Context context;
    /**
     * rangeStart and rangeEnd are read only by initViews, for the initial length text.
     */
    private int rangeStart;
    private int rangeEnd;
    /**
     * The initial percents are copied into leftPercent and rightPercent by resetRanges and handed
     * to the seek bar in initViews.
     */
    private int initialLeftPercent;
    private int initialRightPercent;
    /**
     * Clip length in milliseconds that the 0 to 100 percents are scaled by.
     */
    int totalMs;
    private int maxPercent;
    int leftPercent;
    int rightPercent;
    int startMs = 0;
    /**
     * Every constructor overwrites this through resetRanges.
     */
    int endMs = -1;
    TextView leftTimeText;
    TextView rightTimeText;
    TextView centerTimeText;
    VideoView videoView = null;
    ImageView playButton = null;
    Handler handler = new Handler();
    View seekSplitLine = null;
    CutResultListener cutListener;
    /**
     * Pixel span that updateProgressLine maps playback onto; initViews sets it to 300 dp.
     */
    int trackWidthPx = 0;
    boolean prepared = false;
    /**
     * requestSeek adds positions here while seekInProgress is true.
     */
    List<Integer> pendingSeekQueue = new ArrayList<Integer>();
    boolean seekInProgress = false;
    /**
     * Last position handed to a seek runnable; a repeat request for it is dropped.
     */
    int lastSeekPosition = 0;
    String videoPath = null;
    /**
     * Set from the clip duration in loadVideo and cleared by reset; play, pause and reset treat a
     * non-null value as a loaded video.
     */
    ProgressHolder durationProvider = null;
    LHHVideoMediaItem currentItem = null;
    ImageView frameView1;
    ImageView frameView2;
    ImageView frameView3;
    ImageView frameView4;
    ImageView frameView5;
    MV_VideoCutSeekBar seekBar;
    List<Bitmap> frameBitmaps;

    /** Queues the seek while another one is still running. */
    void requestSeek(int position) {
        // With no seek running and lastSeekPosition 0, a request for 0 does nothing, while a
        // request for 4000 records it, marks a seek busy and posts it; a following 5000 is then
        // queued.
        if (this.seekInProgress) {
            this.pendingSeekQueue.add(new Integer(position));
        } else if (this.lastSeekPosition != position) {
            this.lastSeekPosition = position;
            this.seekInProgress = true;
            if (this.videoView != null && this.videoPath != null) {
                this.handler.post(new SeekToRunnable(this, position));
            }
        }
    }

    /**
     * left and right are percents, scaled by totalMs into the values shown. For example,
     * totalMs 30000 and left 25 give 7500, shown as "00:07.5".
     */
    void applyRange(int left, int right, boolean preferLeft) {
        this.leftTimeText.setVisibility(View.VISIBLE);
        this.leftTimeText.setText(this.formatTimeText((int) (left / 100.0f * this.totalMs), false));
        this.rightTimeText.setVisibility(View.VISIBLE);
        this.rightTimeText.setText(this.formatTimeText((int) (right / 100.0f * this.totalMs), false));
        // With totalMs 20000, left 10 and right 60 give texts for 2000 and 12000 ms and a length
        // of 10000 ms.
        this.centerTimeText.setText(this.formatTimeText((int) ((right - left) / 100.0f * this.totalMs), true));
        if (this.videoView != null && this.videoPath != null) {
            // preview the right edge only when the left one did not move
            int seekPosition = (int) ((!preferLeft && left == this.leftPercent ? right : left) / 100.0f * this.totalMs);
            this.handler.post(new SeekAndSyncRunnable(this, seekPosition));
        }
        // leftPercent is updated only after the seek choice above, which compares left with the
        // previous value to tell which thumb moved.
        this.leftPercent = left;
        this.rightPercent = right;
        // Both bounds are truncated to whole milliseconds: left 1 with totalMs 999 gives startMs
        // 9.
        this.startMs = (int) (left / 100.0f * this.totalMs);
        this.endMs = (int) (right / 100.0f * this.totalMs);
    }

    /** Drops every seek, tick and stop still waiting on the handler. */
    void clearPendingCallbacks() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads a video to cut: the whole clip is selected, the preview stands at its start and the
     * five frame images show it from start to end. Confirm then cuts this item.
     */
    public final void loadVideo(LHHVideoMediaItem item) {
        // reset recycles the previous frames and stops any playback before the new item's state is
        // set.
        this.reset();
        // The item duration is cast to int and used as milliseconds throughout.
        int duration = (int) item.getDuration();
        this.currentItem = item;
        this.videoPath = item.getPath();
        this.durationProvider = new ProgressHolder(duration);
        // This selects the whole clip: percents 0 and 100, with startMs 0 and endMs equal to the
        // duration, which is also totalMs.
        this.resetRanges(0, 0, duration, 100, duration, 100);
        this.seekBar.setRange(0, 100);
        this.centerTimeText.setText(this.formatTimeText(duration, true));
        this.frameBitmaps = new ArrayList<Bitmap>();
        ImageView[] frameViews = {frameView1, frameView2, frameView3, frameView4, frameView5};
        for (ImageView frameView : frameViews) {
            // reset has recycled the frames these showed
            frameView.setImageBitmap(null);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.videoPath);
            for (int i = 0; i < frameViews.length; i++) {
                // the middle of each fifth of the clip, in microseconds
                Bitmap frame = retriever.getFrameAtTime(duration * 1000L * (2 * i + 1) / 10);
                // A frame that cannot be decoded leaves its view empty and is not tracked for
                // recycling.
                if (frame != null) {
                    this.frameBitmaps.add(frame);
                    frameViews[i].setImageBitmap(frame);
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException, such as from setDataSource, is printed; loading keeps whatever
            // frames were found, and the VideoView still gets the path.
            e.printStackTrace();
        } finally {
            // The retriever is released even after a failure, and errors from release are ignored.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        this.videoView.setVideoPath(this.videoPath);
        this.videoView.seekTo(0);
        // The play button marks the preview as stopped at 0 until play is called.
        this.playButton.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the right edge back at 100 percent and returns that value.
     */
    int resetRightPercent() {
        this.rightPercent = 100;
        return 100;
    }

    /** Moves the split line to the current playback position. */
    void updateProgressLine() {
        if (this.videoView != null && this.durationProvider != null) {
            int currentPosition = this.videoView.getCurrentPosition();
            long duration = this.durationProvider.getProgress();
            // At 5000 ms of 10000 with trackWidthPx 600, the split line's left margin is 300 px;
            // its layout params are cast to FrameLayout.LayoutParams, so the line must sit in a
            // FrameLayout.
            int leftMargin = (int) (currentPosition * 1.0f * this.trackWidthPx / duration);
            if (this.seekSplitLine != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.seekSplitLine.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                this.seekSplitLine.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * startMs and endMs take start and end as given; they are not derived from the percents.
     */
    private void resetRanges(int startIm, int initialLeftPercentIm, int endIm, int initialRightPercentIm,
                             int totalMsIm, int maxPercentIm) {
        this.rangeStart = startIm;
        this.initialLeftPercent = initialLeftPercentIm;
        this.rangeEnd = endIm;
        this.initialRightPercent = initialRightPercentIm;
        this.totalMs = totalMsIm;
        this.maxPercent = maxPercentIm;
        // The live percents restart from the initial ones, so any dragged range is discarded.
        this.leftPercent = initialLeftPercent;
        this.rightPercent = initialRightPercent;

        this.startMs = startIm;
        this.endMs = endIm;
    }

    public final void setCutListener(CutResultListener cutListener) {
        this.cutListener = cutListener;
    }

    public MV_VideoCutView(Context context) {
        super(context);
        // Defaults are a 0..100 range with totalMs 100, so scaled values equal the percents.
        this.resetRanges(0, 0, 100, 100, 100, 100);
        // resetRanges must run before initViews, which reads the initial percents and
        // rangeStart/rangeEnd.
        initViews(context);
    }

    public MV_VideoCutView(Context context, int startIm, int initialLeftPercentIm, int endIm, int initialRightPercentIm,
                           int totalMsIm, int maxPercentIm) {
        super(context);
        // The caller's range and duration must be in place before initViews hands the percents to
        // the seek bar.
        this.resetRanges(startIm, initialLeftPercentIm, endIm, initialRightPercentIm, totalMsIm, maxPercentIm);
        initViews(context);
    }

    public MV_VideoCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.resetRanges(0, 0, 100, 100, 100, 100);
        initViews(context);
    }

    public MV_VideoCutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.resetRanges(0, 0, 100, 100, 100, 100);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added under this view and rootView is
        // this view itself.
        View rootView = inflater.inflate(R.layout.muti_video_video_cut_view, this, true);

        this.seekBar = (MV_VideoCutSeekBar) rootView.findViewById(R.id.seekbar);
        // The seek bar only stores these percents and places its thumbs on its next draw.
        this.seekBar.setRange(initialLeftPercent, initialRightPercent);

        /* create left/right thumb */
        if (this.leftThumbBitmap == null || this.leftThumbBitmap.isRecycled()) {
            // Each thumb is decoded only when absent or already recycled; release recycles and
            // nulls both.
            this.leftThumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.video_cut_left);
        }
        if (this.rightThumbBitmap == null || this.rightThumbBitmap.isRecycled()) {
            this.rightThumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.video_cut_right);
        }
        this.seekBar.setThumbBitmaps(this.leftThumbBitmap, this.rightThumbBitmap);
        // Range changes from the seek bar go to a CutViewRangeListener holding this view.
        this.seekBar
                .setRangeListener(new CutViewRangeListener(this));
        this.seekSplitLine = rootView.findViewById(R.id.seek_splite);

        this.leftTimeText = (TextView) rootView.findViewById(R.id.leftTimerDesc);
        this.rightTimeText = (TextView) rootView.findViewById(R.id.rightTimerDesc);
        this.centerTimeText = (TextView) rootView.findViewById(R.id.centerTimerDesc);

        // With the default range of 0 to 100, this shows the prefix followed by 00:00.1 until
        // loadVideo replaces it.
        this.centerTimeText.setText(this.formatTimeText(rangeEnd - rangeStart, true));

        rootView.findViewById(R.id.cut_bar_cancel).setOnClickListener(new ConfirmClickListener(this));
        rootView.findViewById(R.id.cut_bar_confirm).setOnClickListener(new ApplyClickListener(this));
        this.videoView = (VideoView) rootView.findViewById(R.id.video_view);
        this.videoView
                .setOnCompletionListener(new PlaybackCompletionListener(this));
        this.videoView
                .setOnPreparedListener(new PreparedListener(this));

        this.playButton = (ImageView) rootView.findViewById(R.id.video_play_btn);
        // The play button stays hidden until loadVideo shows it.
        this.playButton.setVisibility(View.INVISIBLE);

        // Taps on the video area go to PlayToggleClickListener.
        rootView.findViewById(R.id.video_container).setOnClickListener(
                new PlayToggleClickListener(this));

        this.frameView1 = (ImageView) rootView.findViewById(R.id.imgView1);
        this.frameView2 = (ImageView) rootView.findViewById(R.id.imgView2);
        this.frameView3 = (ImageView) rootView.findViewById(R.id.imgView3);
        this.frameView4 = (ImageView) rootView.findViewById(R.id.imgView4);
        this.frameView5 = (ImageView) rootView.findViewById(R.id.imgView5);

        // This is fixed at 300 dp rather than taken from the laid-out seek bar.
        this.trackWidthPx = ScreenUtils.dpToPx(this.context, 300f);

        rootView.findViewById(R.id.cut_container).setOnTouchListener(new TouchSeekListener(this));
    }

    final String formatTimeText(int durationMs, boolean hasPrefix) {
        Resources resources = context.getResources();
        // The prefix from R.string.video_total is added only when hasPrefix is true.
        String prefix = resources.getString(R.string.video_total);
        String timeStr;
        int totalSeconds;
        int minutes;
        int seconds;
        int milliSeconds;
        String minutesStr;
        String secondsStr;
        String milliSecondsStr;

        // The do/while(false) lets each break jump straight to the return.
        do {
            // A zero or negative duration prints 00:00 with no tenths digit.
            if (durationMs <= 0) {
                if (hasPrefix) {
                    timeStr = prefix + "00:00";
                    break;
                }
                timeStr = "00:00";
                break;
            }

            // For example, 75300 ms gives 75 s, so 1 minute, 15 seconds and a 300 ms remainder,
            // printed as 01:15.3.
            totalSeconds = (int) Math.floor(durationMs / 1000.0f);
            minutes = (int) Math.floor(totalSeconds / 60.f);
            seconds = totalSeconds - (minutes * 60);
            milliSeconds = durationMs - (totalSeconds * 1000);
            // The remainder is under 1000 ms, so this leaves a single tenths digit from 0 to 9.
            milliSeconds = (int) Math.floor(milliSeconds * 1.0f / 100);

            if (minutes >= 10)
                minutesStr = String.valueOf(minutes);
            else
                minutesStr = "0" + minutes;

            if (seconds >= 10)
                secondsStr = String.valueOf(seconds);
            else
                secondsStr = "0" + seconds;

            if (milliSeconds >= 10)
                milliSecondsStr = "0";
            else
                milliSecondsStr = String.valueOf(milliSeconds);

            milliSecondsStr = "." + milliSecondsStr;
            if (hasPrefix)
                timeStr = prefix + minutesStr + ":" + secondsStr
                        + milliSecondsStr;
            else
                timeStr = minutesStr + ":" + secondsStr + milliSecondsStr;

        } while (false);

        return timeStr;
    }

    public final void play() {
        // Does nothing until loadVideo has set a duration and path; reset clears both.
        if (this.durationProvider == null || this.videoPath == null)
            return;

        try {
            this.playButton.setVisibility(View.INVISIBLE);
            this.videoView.start();

            // Posts a PlaybackTickRunnable on the shared handler after 300 ms.
            schedulePlaybackTick();
        } catch (Exception ex) {
            // Errors from the VideoView are printed and swallowed.
            ex.printStackTrace();
        }
    }

    public final void pause() {
        if (this.durationProvider == null || this.videoPath == null)
            return;

        try {
            this.playButton.setVisibility(View.VISIBLE);
            this.videoView.pause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void release() {
        // The seek bar drops its references first, so its onDraw skips the thumbs instead of using
        // bitmaps recycled below.
        if (this.seekBar != null)
            this.seekBar.recycleBitmaps();

        if (this.leftThumbBitmap != null) {
            if (!this.leftThumbBitmap.isRecycled())
                this.leftThumbBitmap.recycle();

            this.leftThumbBitmap = null;
        }

        if (this.rightThumbBitmap != null) {
            if (!this.rightThumbBitmap.isRecycled())
                this.rightThumbBitmap.recycle();

            this.rightThumbBitmap = null;
        }

        // reset recycles frameBitmaps and stops playback; recycleImage then clears each frame
        // view, and its isRecycled check skips frames reset already recycled.
        this.reset();

        recycleImage(frameView1);
        recycleImage(frameView2);
        recycleImage(frameView3);
        recycleImage(frameView4);
        recycleImage(frameView5);
    }

    final void schedulePlaybackTick() {
        // The delay is 300 ms; the tick runnable receives this view.
        handler.postDelayed(new PlaybackTickRunnable(this), 300);
    }

    public final void reset() {
        // Clearing videoPath makes requestSeek, applyRange and pauseIfPlaying stop touching the
        // VideoView.
        this.currentItem = null;
        this.videoPath = null;
        if (this.frameBitmaps != null) {
            // Each frame is removed and recycled, then the list is dropped so that loadVideo
            // builds a new one.
            while (!this.frameBitmaps.isEmpty()) {
                Bitmap bmp = this.frameBitmaps.remove(0);
                if (bmp != null && !bmp.isRecycled())
                    bmp.recycle();
            }

            this.frameBitmaps = null;
        }

        this.resetRanges(0, 0, 100, 100, 100, 100);

        // Playback is stopped only when a video was loaded, since only loadVideo sets
        // durationProvider.
        if (this.durationProvider != null) {
            try {
                this.videoView.stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cleared last, after the stop check that reads it.
        this.durationProvider = null;
    }

    private static void recycleImage(ImageView imageView) {
        if (imageView != null) {
            Drawable d = imageView.getDrawable();
            if (d != null) {
                // The drawable is cast to BitmapDrawable, so a frame view must hold a bitmap image
                // or nothing.
                BitmapDrawable bd = (BitmapDrawable) d;
                if (bd != null) {
                    imageView.setBackgroundResource(0);
                    d.setCallback(null);

                    Bitmap bmp = bd.getBitmap();
                    // The bitmap is detached from the view before it is recycled, so the view no
                    // longer draws it.
                    imageView.setImageBitmap(null);
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
            }
        }
    }

    void pauseIfPlaying() {
        try {
            // Pauses only a loaded video that is playing, then shows the play button.
            if (this.videoView != null && this.videoPath != null && this.videoView.isPlaying()) {
                this.videoView.pause();
                this.playButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
