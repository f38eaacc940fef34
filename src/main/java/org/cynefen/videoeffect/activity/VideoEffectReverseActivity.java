/*
 * Previews one video and lets the user trim it, pick background music and choose export options
 * for a reversed copy, then hands the result to a share screen. The video path comes from the
 * launching intent, either a "videoUri" extra or a shared video stream. onCreate sizes the layout,
 * loads the video into VideoShowView2, builds the VideoCutBar trim panel and registers this
 * activity as the player's PlaybackCallback. Listener objects and the static helpers, which take
 * the activity as an explicit argument, update shared fields such as isSaved, audioPath,
 * currentMode and convertParam. exportVideo fills convertParam from the player and posts message
 * 291 to handler. startSave may append a watermark image, releases the player, sets needResume so
 * that onResume reloads it, and starts the share screen with request code 2005; onActivityResult
 * reads isSaved back from it.
 */
package org.cynefen.videoeffect.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.zenritec.base.config.online.OnlineConfig;
import org.zenritec.onlinemusiclibrary.music.MusicControlBar;
import org.zenritec.onlinemusiclibrary.music.MusicSelectView;
import org.zenritec.onlinemusiclibrary.music.OnlineMusicLoader;
import org.cynefen.mediautils.util.UriUtils;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.activity.ShareActivity;
import org.cynefen.slideshow.activity.StoragePaths;
import com.lanlario.solmelin.application.SolmeLinApplication;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.popup.BackAdView;
import org.cynefen.slideshow.save.VideoConvertConfig;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.videoeffect.widget.EffectOverlayView;
import org.cynefen.videoeffect.widget.PlaybackCallback;
import org.cynefen.videoeffect.widget.SpecialEffectEditView;
import org.cynefen.videoeffect.widget.VideoEffectView;
import org.cynefen.videoeffect.widget.VideoShowView2;

/**
 * 视频逆序处理
 */
public class VideoEffectReverseActivity extends LHHFragmentActivityTemplate implements PlaybackCallback {

    /**
     * Static flag shared by every instance of this class; it starts as true.
     */
    public static boolean sReady = true;

    /**
     * Handle to the effect view
     */
    VideoEffectView effectView;
    /**
     * Counted as the outgoing panel when switchMode leaves the Effect_Edit mode; onDestroy
     * detaches it and calls removeSelected on it.
     */
    SpecialEffectEditView effectEditView;

    private EffectList filterEffect;

    /**
     * Container for the audio panel; switchMode adds audioView here with a left margin of
     * screenWidth so that it starts off to the right and can slide in.
     */
    FrameLayout toolbar;

    /**
     * Holds the reference to the view used to preview the movie
     */
    VideoShowView2 videoView;

    /**
     * Indicates if the trim panel is shown
     */
    boolean trimVisible;

    /**
     * Indicates the path of the video on disk (on device or SDcard)
     */
    private String videoPath;

    /**
     * Is set to true when the result of the conversion is valid and saved
     */
    boolean isSaved = false;

    /**
     * The parameters used to configure the conversion
     */
    VideoConvertParam convertParam;

    /**
     * Current playback position
     */
    int currentPosition;

    /**
     * Movie's total duration
     */
    int duration;

    /**
     * Top margin of centerLayout while the top bar is visible: 100dp when StoragePaths.busy is set
     * and the screen dpi is above 480, otherwise 50dp (see onCreate).
     */
    int topBarHeight;

    /**
     * Distance, 50dp, that slideControlsUp and slideControlsDown move both the top bar and the
     * center panel.
     */
    int topBarSlide;

    /**
     * Set only by updateLayoutSizes, to 200dp or to whatever height is left under a square
     * preview; subtracted from the screen height to get availableHeight.
     */
    private int bottomBarHeight;

    /**
     * Width of the screen in pixels, read in onCreate; it is the width of the preview and the
     * distance the mode panels slide.
     */
    int screenWidth;

    /**
     * Height left for the center area after the top and bottom bars, or screenWidth when less than
     * that is left; written by updateLayoutSizes and used by onCreate to pick the preview side.
     */
    private int availableHeight;

    /**
     * Current editor mode
     */
    EditorTab currentMode;

    View placeholderView;

    /**
     * Indicates if the player must be restored when the activity resumes
     */
    boolean needResume;

    /**
     * Set to true by slideControlsDown and to false by slideControlsUp; updateLayoutSizes reads it
     * to decide whether to run one of those animations first.
     */
    boolean topBarHidden;

    /**
     * Set to true by slideControlsUp and to false by slideControlsDown.
     */
    boolean controlsVisible;

    /**
     * Top-bar share button; a click runs the same RefreshClickListener as the Export button of the
     * export dialog.
     */
    private View shareView;

    /**
     * Holds the reference to the view used to display the trim panel
     */
    VideoCutBar trimPanel;
    /**
     * Holds the reference to the view used to display the bottom bar
     */
    private LinearLayout bottomBar;
    /**
     * Holds the reference to the view used to display the top bar
     */
    FrameLayout topLayout;

    FrameLayout textureContainer;
    /**
     * Side of the square preview in pixels: screenWidth when availableHeight is larger, otherwise
     * availableHeight.
     */
    private int textureSize;

    /**
     * Center area whose top margin is animated through ViewHolder's "marginTop" property.
     */
    FrameLayout centerLayout;

    ImageView playButton;


    /**
     * Determines if the layout was toggled between full screen vs picture+controls
     */
    boolean layoutToggled;
    /**
     * Handle to the audio controllers view
     */
    MusicControlBar audioView;
    /**
     * Handle to the audio track selection panel
     */
    MusicSelectView musicSelectView;

    /**
     * Current audio information
     */
    String audioPath;
    /**
     * Start and end of the background music range given to the player; the constructor sets the
     * end to -1 until setAudioSource stores a real range.
     */
    int audioStartPos;
    int audioEndPos;

    /**
     * Seek bar indicating the current preview position
     */
    SeekBar seekBar;
    /**
     * Labels displaying the current preview position and total video duration
     */
    TextView currentTimeView;
    TextView totalTimeView;

    /**
     * Starts as false in the constructor.
     */
    boolean hasPendingExport;

    /**
     * TmpPathHandler created in the constructor; exportVideo sends it message 291 and
     * onPositionChanged posts ProgressUpdater runnables to it.
     */
    protected Handler handler;
    /**
     * Handle to the exit dialog
     */
    BackAdView exitAd;

    /**
     * Saved width and height of the texture container
     */
    int savedWidth;
    /**
     * Size of the texture container that onResume restores, only when both values are above zero;
     * startSave fills savedWidth from the container's current width when it is still zero.
     */
    int savedHeight;

    //音乐设置界面
    String musicTitle;
    /**
     * Title, file path and time range of the track picked in the music library, stored from
     * request code 2 in onActivityResult.
     */
    String musicFilePath;
    int musicStartTime;
    int musicEndTime;
    /**
     * Export dialog's "add music" box and the library link beside it; they stay null until
     * showExportDialog runs, and onActivityResult checks for null before touching them.
     */
    CheckBox addMusicCheckBox;
    View musicLibraryMatchView;

    /**
     * Watermark related UI elements
     */
    ImageView watermarkView;
    ImageView watermarkCloseView;

    /**
     * Watermark container; onCreate hides it and gives it a VisibilityToggleListener.
     */
    RelativeLayout watermarkLayout;

    /**
     * When false, onCreate asks OnlineMusicLoader to refresh its list if it has expired; it starts
     * as true, so that refresh is skipped by default.
     */
    protected boolean musicLibReady = true;

    InterstitialAd interstitialAd;

    private View topBackView;

    /**
     * Overlay view that onDestroy detaches from its parent and releases when it is not null.
     */
    private EffectOverlayView overlayView;

    /**
     * Indicates if the watermark image is added to the exported video
     */
    boolean addWatermark;

    /**
     * Export options chosen in the export dialog
     */
    int reverseQuality;
    /**
     * Options chosen in the export dialog; startSave passes them to the share screen under
     * "reverseQualityValue" and "reverStyle". The quality starts at 720.
     */
    int reverseStyle;

    /**
     * Sets the starting state before onCreate. duration starts at 100, and onCreate falls back to
     * 100 again when the player reports zero or less. currentMode starts at Effect, so the first
     * switchMode call treats the effect panel as the one to slide out. handler is created here so
     * that it exists before any player callback arrives.
     */
    public VideoEffectReverseActivity() {
        effectView = null;
        effectEditView = null;
        filterEffect = null;
        trimVisible = false;
        isSaved = false;
        currentPosition = 0;
        duration = 100;
        topBarHeight = 0;
        topBarSlide = 0;
        bottomBarHeight = 0;
        controlsVisible = false;
        playButton = null;
        seekBar = null;
        currentTimeView = null;
        totalTimeView = null;
        hasPendingExport = false;
        screenWidth = 0;

        placeholderView = null;

        needResume = false;
        topBarHidden = false;
        currentMode = EditorTab.Effect;
        audioView = null;
        musicSelectView = null;
        audioPath = null;
        audioStartPos = 0;
        audioEndPos = -1;
        layoutToggled = false;

        handler = new TmpPathHandler(this);

        addWatermark = false;
        reverseQuality = 720;
        reverseStyle = 0;
    }

    /**
     * Resizes the texture container to the screen width with the given height ratio
     */
    static void resizeTexture(VideoEffectReverseActivity activity, float ratio) {
        // Writes the new size into the container's layout params and calls requestLayout, then
        // gives the player the same size so its output matches. Example: screenWidth 1080 and
        // ratio 0.5625 give a height of (int) 607.5, which is 607.
        ViewGroup.LayoutParams params = activity.textureContainer.getLayoutParams();
        params.width = activity.screenWidth;
        params.height = (int) (activity.screenWidth * ratio);
        activity.textureContainer.requestLayout();
        if (activity.videoView != null) {
            activity.videoView.setViewSize(params.width, params.height);
        }
    }

    /**
     * Applies a new trim range and drops the selected audio track
     */
    static void onTrimChanged(VideoEffectReverseActivity activity, int start, int end) {
        // A new trim range makes any earlier export stale, so isSaved is cleared and exportVideo
        // will rebuild convertParam. audioPath is nulled as well, so onResume will not put the
        // dropped track back on the player.
        activity.isSaved = false;
        activity.audioPath = null;
        if (activity.videoView != null) {
            activity.videoView.clearAudio();
            activity.videoView.setPlayRange(start, end);
        }
    }

    /**
     * Adds the watermark if needed and opens the share screen
     *
     * @param dir folder the watermark image is written to
     */
    static void startSave(VideoEffectReverseActivity activity, String dir) {
        // The watermark is written out and attached only when addWatermark is set; in every case
        // the method goes on to open the share screen.
        if (activity.addWatermark) {
            Bitmap bitmap = BitmapLoader.decodeResource(activity.getResources(), R.drawable.img_watermask);
            if (bitmap != null && !bitmap.isRecycled()) {
                // The file name is fixed as video_sticker_watermask_0.png inside dir, so each save
                // overwrites the same file.
                String path = dir + "/" + String.format("%s_%d.png", "video_sticker_watermask", 0);
                Log.i("InstaSticker", "Save Sticker : " + path);
                FileOutputStream out = null;
                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    // Bitmap.compress ignores the quality value for PNG, which is lossless; the
                    // bytes are buffered in memory and then written to the file in one call.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);
                    byte[] bytes = buffer.toByteArray();
                    int length = bytes.length;
                    out = new FileOutputStream(path);
                    out.write(bytes, 0, length);
                    out.close();
                    buffer.close();

                    VideoImage image = new VideoImage();
                    image.stickerName = path;
                    image.x = 0;
                    image.y = 0;
                    // The watermark covers the whole output: startTime is always 0 (duration times
                    // 0) and endTime is the converted duration.
                    int totalDuration = activity.convertParam.duration;
                    image.startTime = totalDuration * 0;
                    image.endTime = totalDuration;
                    // Falls back to the container's current width when no saved width exists, so
                    // the scale below has a divisor.
                    if (activity.savedWidth == 0) {
                        activity.savedWidth = activity.textureContainer.getWidth();
                    }
                    // scale the on-screen watermark size to the output video size
                    float scale = (float) activity.convertParam.outputWidth / activity.savedWidth;
                    // Example: outputWidth 720 and savedWidth 1080 give a scale of 0.667; a
                    // 300x100 watermark view gives an aspect of 3, so the image is 200 wide and
                    // 0.667*300/3 = 66 high.
                    int width = activity.watermarkView.getLayoutParams().width;
                    float aspect = (float) width / activity.watermarkView.getLayoutParams().height;
                    image.width = (int) (width * scale);
                    image.height = (int) (scale * width / aspect);
                    // Anchors the image to the bottom-right corner with an 8dp gap converted to
                    // screen pixels. Example: outputWidth 720, width 200 and 8dp at density 3
                    // (24px) give x = 496.
                    image.x = activity.convertParam.outputWidth - image.width
                            - ScreenUtils.dip2px(activity, 8.0F);
                    image.y = activity.convertParam.outputHeight - image.height
                            - ScreenUtils.dip2px(activity, 8.0F);
                    // The list is created on first use; exportVideo sets images to null whenever
                    // it rebuilds convertParam.
                    if (activity.convertParam.images == null) {
                        activity.convertParam.images = new ArrayList<>();
                    }
                    activity.convertParam.images.add(image);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success and after failure: it closes the stream and recycles the
                    // decoded bitmap, because the watermark is needed only in the PNG file from
                    // here on.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
        // Subclasses can replace the target screen through getShareActivityClass. The extras carry
        // convertParam as "param", isSaved as false, and the chosen quality and style.
        Intent intent = new Intent(activity, activity.getShareActivityClass());
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", activity.convertParam);
        intent.putExtras(bundle);
        intent.putExtra("isSaved", false);
        intent.putExtra("reverseQualityValue", activity.reverseQuality);
        intent.putExtra("reverStyle", activity.reverseStyle);
        // Clears the application-wide saved flag before the share screen starts.
        SolmeLinApplication.isVideoSaved = false;
        // The player is released before the export starts; needResume makes onResume reload
        // videoPath and any chosen audio when the user comes back.
        if (activity.videoView != null) {
            activity.needResume = true;
            activity.videoView.release();
            System.gc();
        }
        activity.dismissProcessDialog();
        // Request code 2005 is matched in onActivityResult, where result code 304 can set isSaved
        // back to true.
        activity.startActivityForResult(intent, 2005);
        MobclickAgent.onEvent(activity, " PageBackSave", "reverse_save");
    }

    /**
     * Switches the bottom panel to the given editor mode
     */
    static void switchMode(VideoEffectReverseActivity activity, EditorTab mode) {
        // Background volume used for the audio panel; it stays at 1.0 when there is no player.
        float bgVolume = 1.0F;
        ((TextView) activity.findViewById(R.id.MusicBtn)).setTextColor(Color.WHITE);
        MusicControlBar newPanel = null;
        int highlightColor = activity.getResources().getColor(R.color.theme_assistant_color);
        if (mode == EditorTab.Audio) {
            ((TextView) activity.findViewById(R.id.MusicBtn)).setTextColor(highlightColor);
            // The audio panel is built once and then reused; later visits to Audio only slide it
            // back in.
            if (activity.audioView == null) {
                activity.audioView = new MusicControlBar(activity);
                float volume;
                if (activity.videoView != null) {
                    volume = activity.videoView.getVideoVolume();
                    bgVolume = activity.videoView.getAudioVolume();
                } else {
                    volume = 1.0F;
                }
                // With a track chosen, the panel shows musicTitle, or else the part of audioPath
                // after the last slash (only when that slash is neither the first nor the last
                // character).
                if (activity.audioPath != null) {
                    int index = activity.audioPath.lastIndexOf("/");
                    String name = "";
                    if (activity.musicTitle != null) {
                        name = activity.musicTitle;
                    } else if (index > 0 && index < activity.audioPath.length() - 1) {
                        name = activity.audioPath.substring(index + 1, activity.audioPath.length());
                    }
                    activity.audioView.setMusicInfo(0, 0, 0, 0, name, volume, bgVolume);
                    activity.audioView.setEditMode(true);
                    // One slider covers both volumes: above 50 it lowers the background music, at
                    // or below 50 it reflects the video volume. Example: volume 1.0 and bgVolume
                    // 0.6 give 100 - 30 = 70, while volume 0.4 gives 20.
                    int progress = volume > 0.5 ? 100 - (int) (bgVolume * 100.0F / 2.0F) : (int) (volume * 100.0F / 2.0F);
                    activity.audioView.setProgress(progress);
                } else {
                    // Without music the slider shows the video volume directly, so 0.8 becomes 80.
                    activity.audioView.setProgress((int) (volume * 100.0));
                }
                activity.audioView.setListener(new VideoPlaybackListener(activity));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.audioView.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                // A left margin of screenWidth places the panel just past the right edge;
                // LayoutMarginAnimator later moves it into view.
                params.width = activity.screenWidth;
                params.leftMargin = activity.screenWidth;
                params.gravity = Gravity.CENTER;
                // The panel is added to the toolbar only if it is not already a child, so repeated
                // calls do not add it twice.
                if (activity.toolbar.indexOfChild(activity.audioView) < 0) {
                    activity.toolbar.addView(activity.audioView, params);
                    activity.toolbar.bringChildToFront(activity.audioView);
                }
            }
            newPanel = activity.audioView;
        }
        // Choosing the current mode again changes nothing beyond the tab color and the lazy build
        // above.
        if (mode != activity.currentMode) {
            ViewGroup oldPanel = null;
            // Only Effect, Effect_Edit and Audio have a panel to slide out; for any other current
            // mode oldPanel stays null.
            if (activity.currentMode == EditorTab.Effect) {
                oldPanel = activity.effectView;
            } else if (activity.currentMode == EditorTab.Effect_Edit) {
                oldPanel = activity.effectEditView;
            } else if (activity.currentMode == EditorTab.Audio) {
                oldPanel = activity.audioView;
            }
            // The slide runs unless both the current mode and the new one are among Sticker, Text
            // and Gif. Between two of those only currentMode changes: Sticker to Text does not
            // animate, but Sticker to Audio does.
            if (activity.currentMode != EditorTab.Sticker && activity.currentMode != EditorTab.Text && activity.currentMode != EditorTab.Gif
                    || mode != EditorTab.Sticker && mode != EditorTab.Text && mode != EditorTab.Gif) {
                // Direction is 2 when the new mode comes later in EditorTab's declaration order
                // than the current one, and 1 otherwise.
                int direction = mode.compareTo(activity.currentMode) > 0 ? 2 : 1;
                activity.currentMode = mode;
                // Counts from screenWidth down to 0 over 300 ms; at each step LayoutMarginAnimator
                // repositions newPanel and oldPanel, either of which may be null.
                ValueAnimator animator = ValueAnimator.ofInt(activity.screenWidth, 0);
                animator.addUpdateListener(new LayoutMarginAnimator(activity, direction, newPanel, oldPanel));
                animator.setDuration(300L);
                animator.start();
            } else {
                activity.currentMode = mode;
            }
        }
    }

    /**
     * Clears isSaved and always returns false.
     */
    static boolean resetSaved(VideoEffectReverseActivity activity) {
        activity.isSaved = false;
        return false;
    }

    /**
     * Drops only the reference; unlike releaseTrimPanel it neither removes the panel from its
     * parent nor releases it. It always returns null.
     */
    static VideoCutBar clearTrimPanel(VideoEffectReverseActivity activity) {
        activity.trimPanel = null;
        return null;
    }

    /**
     * Runs the 400 ms slide that brings the top bar back into view.
     */
    static void showControls(VideoEffectReverseActivity activity) {
        activity.slideControlsDown(false, true);
    }

    /**
     * Shows the export options dialog (quality, reverse style and music)
     */
    static void showExportDialog(VideoEffectReverseActivity activity) {
        // show() is called before setContentView, so the custom layout replaces the dialog's
        // default content and findViewById can then reach its views.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialogview_video_width_reverse);
        View highView = dialog.getWindow().findViewById(R.id.tv_high);
        View midView = dialog.getWindow().findViewById(R.id.tv_mid);
        View lowView = dialog.getWindow().findViewById(R.id.tv_low);
        // Each resolution listener receives its own view first and the two other options after it,
        // so it can mark one choice and clear the others.
        highView.setOnClickListener(new Resolution1280Listener(activity, highView, midView, lowView));
        midView.setOnClickListener(new Resolution720Listener(activity, midView, highView, lowView));
        lowView.setOnClickListener(new Resolution480Listener(activity, lowView, highView, midView));
        dialog.getWindow().findViewById(R.id.tv_export).setOnClickListener(new RefreshClickListener(activity));
        RadioGroup styleGroup = (RadioGroup) dialog.getWindow().findViewById(R.id.rg_reverse_style);
        RadioButton reverseButton = (RadioButton) dialog.getWindow().findViewById(R.id.reverse);
        // The listener is registered before the reverse button is checked, so the default style
        // also passes through ReverseModeListener.
        styleGroup.setOnCheckedChangeListener(new ReverseModeListener(activity));
        reverseButton.setChecked(true);
        // The add-music box is kept on the activity so that onActivityResult can enable it, check
        // it and label it with the chosen title; until then it cannot be clicked.
        activity.addMusicCheckBox = (CheckBox) dialog.getWindow().findViewById(R.id.rb_add_music);
        activity.musicLibraryMatchView = dialog.getWindow().findViewById(R.id.iv_to_music_library_match);
        activity.addMusicCheckBox.setClickable(false);
        CheckBox originalMusicBox = (CheckBox) dialog.getWindow().findViewById(R.id.rb_ori_music);
        activity.addMusicCheckBox.setOnCheckedChangeListener(new ReverseCheckListener(activity, originalMusicBox));
        originalMusicBox.setOnCheckedChangeListener(new ReverseCheckListenerAlt(activity, originalMusicBox));
        // Checked after its listener is set, so keeping the video's own sound is the default and
        // runs through ReverseCheckListenerAlt.
        originalMusicBox.setChecked(true);
        // Both music library links use stop-playback listeners.
        dialog.getWindow().findViewById(R.id.iv_to_music_library).setOnClickListener(new PlaybackStopClickListener(activity));
        activity.musicLibraryMatchView.setOnClickListener(new PlaybackStopClickListenerAlt(activity));
    }

    /**
     * Closes the open panel, or asks before leaving when none is open
     */
    static boolean handleBackPressed(VideoEffectReverseActivity activity) {
        // Closes one thing per press, in this order: the trim panel, then the music picker, and
        // only then the exit dialog. It always returns true.
        if (activity.trimVisible) {
            activity.releaseTrimPanel();
        } else if (activity.musicSelectView != null) {
            activity.releaseMusicSelect();
        } else {
            activity.showExitDialog();
        }
        return true;
    }

    /**
     * Offers a choice between watching an ad and cancelling; each listener receives the dialog so
     * that it can close it.
     */
    static void showWatermarkDialog(VideoEffectReverseActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialogview_wrap_watermark);
        dialog.getWindow().findViewById(R.id.tv_watch_ad).setOnClickListener(new DialogShowClickListener(activity, dialog));
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissClickListener(activity, dialog));
    }

    /**
     * Turns the watermark off for the next save and always returns false.
     */
    static boolean disableWatermark(VideoEffectReverseActivity activity) {
        activity.addWatermark = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_effect_reverse);
        // The app name becomes the folder name and file-name prefix that exportVideo uses for
        // output files.
        StoragePaths.tempDir = this.getString(R.string.app_name);
        if (!musicLibReady) {
            OnlineMusicLoader os = new OnlineMusicLoader();
            os.refreshIfExpired(this);
        }

        setupActivity();
        screenWidth = ScreenUtils.getScreenWidth(this);
        try {

            centerLayout = (FrameLayout) findViewById(R.id.ly_center);
            topLayout = (FrameLayout) findViewById(R.id.ly_top);

            // topBarHeight is chosen first because slideControlsUp below animates centerLayout
            // between topBarHeight and topBarHeight - topBarSlide.
            topBarSlide = ScreenUtils.dip2px(VideoEffectReverseActivity.this, 50);
            int h = ScreenUtils.getScreenDpi(VideoEffectReverseActivity.this);
            if (StoragePaths.busy && h > 480) {
                try {
                    Class.forName("android.os.AsyncTask");
                } catch (Throwable t) {
                }

                topBarHeight = ScreenUtils.dip2px(this, 100);
            } else {
                topBarHeight = ScreenUtils.dip2px(this, 50);

                // On the 50dp path the center area is also pushed down 50dp to clear the top bar.
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) centerLayout.getLayoutParams());
                if (layoutParams != null) {
                    layoutParams.topMargin = ScreenUtils.dip2px(this, 50);
                }
            }

            textureContainer = (FrameLayout) findViewById(R.id.ly_texture);
            videoView = (VideoShowView2) findViewById(R.id.videoView);
            playButton = (ImageView) findViewById(R.id.btn_start);
            bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
            toolbar = (FrameLayout) findViewById(R.id.toolbar);

            topBackView = this.findViewById(R.id.vTopBack);
            topBackView.setOnClickListener(new ReverseBackClickListener(this));

            shareView = this.findViewById(R.id.ly_share);
            shareView.setOnClickListener(new RefreshClickListener(this));

            // Setting layoutToggled to true makes updateLayoutSizes take its compact branch: it
            // sets the bottom bar to 200dp, computes availableHeight and sets layoutToggled back
            // to false.
            layoutToggled = true;
            updateLayoutSizes();

            /**
             * Initializes the watermark's behavior
             */
            watermarkView = (ImageView) findViewById(R.id.iv_wm);
            watermarkCloseView = (ImageView) findViewById(R.id.iv_wm_close);
            // The close icon stays hidden until onPlaybackPaused shows it.
            watermarkCloseView.setVisibility(View.INVISIBLE);
            watermarkLayout = (RelativeLayout) findViewById(R.id.iv_img_watermask);

            watermarkLayout.setVisibility(View.GONE);
            watermarkLayout.setOnClickListener(new VisibilityToggleListener(this));
            watermarkCloseView.setOnClickListener(new AdLoadClickListener(this));

            // The preview is a square whose side is the smaller of screenWidth and
            // availableHeight. Example: width 1080 with 1300 available gives 1080; with 900
            // available it gives 900.
            if (availableHeight > screenWidth) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureContainer.getLayoutParams();
                params.width = screenWidth;
                params.height = screenWidth;
                textureSize = screenWidth;

            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureContainer.getLayoutParams();   ////根据屏幕适配
                params.width = availableHeight;
                params.height = availableHeight;
                textureSize = availableHeight;
            }

            videoView.setViewSize(textureSize, textureSize);
            // This activity receives the player's callbacks: prepared, paused, completed, progress
            // and position.
            videoView.setPlaybackCallback(VideoEffectReverseActivity.this);

            // Tapping the preview area toggles playback through PlayPauseClickListener.
            textureContainer.setOnClickListener(new PlayPauseClickListener(this));

            isSaved = false;
            // A blank parameter object until exportVideo replaces it with the player's own.
            convertParam = new VideoConvertParam();
            currentPosition = 0;
            duration = 100;

            seekBar = (SeekBar) findViewById(R.id.timeSeekBar);
            currentTimeView = (TextView) findViewById(R.id.currentTimeView);
            totalTimeView = (TextView) findViewById(R.id.totalTimeView);

            seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));

            findViewById(R.id.MusicBtn).setOnClickListener(new AudioTabClickListener(this));
            findViewById(R.id.ExpendBtn).setOnClickListener(new OtherTabClickListener(this));

            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("videoUri")) {
                Uri uri = intent.getParcelableExtra("videoUri");
                videoPath = UriUtils.getPath(this, uri);
            }
            if (videoPath == null) {
                String action = intent.getAction();
                String type = intent.getType();
                if (Intent.ACTION_SEND.equals(action) && type != null) {
                    if (type.startsWith("video/")) {
                        Uri parcelableExtra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (parcelableExtra != null) {
                            videoPath = UriUtils.getPath(this, parcelableExtra);
                        }
                    }
                }
            }

            // finish() does not return from onCreate, so the following steps still run; the player
            // block below loads nothing when the path is missing or empty.
            if (videoPath == null || videoPath.length() <= 0) {
                Toast.makeText(this, R.string.file_wrong, Toast.LENGTH_LONG).show();
                finish();
            }
            /**
             * Initalizes the Video Player
             */
            if (videoView != null) {
                if (videoPath != null && videoPath.length() > 0) {
                    videoView.setVideoPath(videoPath, false);
                    currentPosition = 0;
                    duration = videoView.getDuration();
                } else {
                    finish();
                }
            }

            /**
             * Initializes the playback time bar's ranges
             */
            int movieDuration = videoView.getDuration();
            // The seek bar works in milliseconds. The total label is minutes:seconds without an
            // hour part, so 125000 ms shows as 02:05.
            seekBar.setMax(movieDuration);
            currentTimeView.setText(String.format("%02d:%02d", 0, 0));
            totalTimeView.setText(String.format("%02d:%02d", (movieDuration / 1000) / 60, (movieDuration / 1000) % 60));

            // Starts with the top bar moved out of view.
            slideControlsUp(true);

            /**
             * Initializes the Trim panel
             */
            if (trimPanel == null) {
                // The trim range comes from the player; an end of zero or less falls back to the
                // full duration.
                int start = videoView.getStartTime();

                int end = videoView.getEndTime();
                if (end <= 0) {
                    end = videoView.getDuration();
                }

                if (duration <= 0) {
                    duration = 100;
                }
                int total = videoView.getDuration();

                // The trim panel receives the start, the end and the total length; EditorCallback
                // receives its range changes.
                trimPanel = new VideoCutBar(VideoEffectReverseActivity.this, start, end, total);
                trimPanel.setListener(new EditorCallback(this));
                trimPanel.setOnClickListener(new IdleClickListener2(this));
            }

            // Marks the trim panel as open, so the first back press removes it instead of showing
            // the exit dialog.
            trimVisible = true;

            FrameLayout.LayoutParams trimParams = (FrameLayout.LayoutParams) trimPanel.getLayoutParams();
            if (trimParams == null) {
                trimParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }

            trimParams.gravity = Gravity.BOTTOM;
            // The trim panel is 190dp tall when updateLayoutSizes gave the bottom bar more than
            // 120dp, and 140dp otherwise.
            if (bottomBar.getLayoutParams().height > ScreenUtils.dip2px(this, 120)) {
                trimParams.height = ScreenUtils.dip2px(this, 190);
            } else {
                trimParams.height = ScreenUtils.dip2px(this, 140);
            }

            trimPanel.setLayoutParams(trimParams);

            FrameLayout panelParent = (FrameLayout) findViewById(R.id.videoContentView);
            // The panel is added to the content view only once and always brought to the front.
            if (panelParent.indexOfChild(trimPanel) < 0) {
                panelParent.addView(trimPanel, trimParams);
            }
            panelParent.bringChildToFront(trimPanel);
        } catch (Exception e) {
            Log.e("VideoEffectActivity", "onCreate: ex");
            e.printStackTrace();
            finish();
        }

        OnlineConfig.getInstance();
        // When the config value is "0" the exit ad is created only if OnlineConfig.isEnabled
        // allows it; for any other value it is always created.
        String isLoadAd = OnlineConfig.getConfigValue(this);
        if (isLoadAd.equals("0")) {
            OnlineConfig.getInstance();
            if (OnlineConfig.isEnabled(this)) {
                exitAd = new BackAdView(this);
                exitAd.setListener(new ActivityFinishListener(this));
                BackAdView.checkSdkVersion();
            }
        } else {
            exitAd = new BackAdView(this);
            exitAd.setListener(new ActivityFinishListener(this));
            BackAdView.checkSdkVersion();
        }
        // the ad offered for removing the watermark (AdLoadClickListener, DialogShowClickListener)
        interstitialAd = new InterstitialAd(this);
        findViewById(R.id.ReverseBtn).setOnClickListener(new IdleClickListener(this));
    }

    @Override
    protected void onDestroy() {
        try {
            // Deletes the plain files directly inside StoragePaths.tempPath and leaves subfolders
            // alone; if the folder does not exist it is created. Errors are logged and teardown
            // goes on.
            File file = new File(StoragePaths.tempPath);
            if (file.exists()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        File tmp = new File(files[i].getPath());
                        tmp.delete();
                    }
                }
            } else {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * Release all views
         */

        releaseTrimPanel();
        /**
         * Release video view
         */
        if (videoView != null) {
            videoView.stop();
            videoView.release();
        }
        if (effectView != null) {
            ViewGroup group = (ViewGroup) effectView.getParent();
            if (group != null && group.indexOfChild(effectView) >= 0) {
                group.removeView(effectView);
            }
            effectView.release();
            effectView = null;
        }
        /**
         * Release the effect edit view
         */
        if (effectEditView != null) {
            ViewGroup group = (ViewGroup) effectEditView.getParent();
            if (group != null && group.indexOfChild(effectEditView) >= 0) {
                group.removeView(effectEditView);
            }
            effectEditView.removeSelected();
            effectEditView = null;
        }
        /**
         * Release the audio panel
         */
        if (audioView != null) {
            ViewGroup group = (ViewGroup) audioView.getParent();
            if (group != null && group.indexOfChild(audioView) >= 0) {
                group.removeView(audioView);
            }
            audioView = null;
        }

        /**
         * Release the overlay view
         */
        if (overlayView != null) {
            ViewGroup group = (ViewGroup) overlayView.getParent();
            if (group != null && group.indexOfChild(overlayView) >= 0) {
                group.removeView(overlayView);
            }
            overlayView.release();
            overlayView = null;
        }
        /**
         * Release sound track selection
         */
        releaseMusicSelect();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // needResume is set by startSave after the player was released for export; it is cleared
        // first so that the reload runs once.
        if (needResume) {
            needResume = false;

            if (audioPath != null && videoView != null) {
                // The background volume is read before setAudio and set again afterwards, so
                // reapplying the track keeps the user's level.
                float bgVolPercent = videoView.getAudioVolume();
                videoView.setAudio(audioPath, audioStartPos, audioEndPos);
                videoView.applyAudio();
                videoView.setAudioVolume(bgVolPercent);
            }

            if (videoPath != null && videoView != null) {
                // The video volume is kept across the reload in the same way, and playback
                // restarts from the reloaded source.
                float videoVolume = videoView.getVideoVolume();

                if (videoPath != null && videoPath.length() > 0) {
                    videoView.setVideoPath(videoPath, true);
                    videoView.setVideoVolume(videoVolume);
                    videoView.start();
                } else {
                    finish();
                    return;
                }
            }
        }

        // Puts back a texture size saved earlier, only when both dimensions are positive.
        if (savedWidth > 0 && savedHeight > 0) {
            ViewGroup.LayoutParams params = textureContainer.getLayoutParams();
            params.width = savedWidth;
            params.height = savedHeight;
            textureContainer.requestLayout();
            if (videoView != null) {
                videoView.setViewSize(params.width, params.height);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled in the same order as handleBackPressed. The method returns false for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (trimVisible) {
                releaseTrimPanel();
            } else if (musicSelectView != null) {
                releaseMusicSelect();
            } else {
                handleBack();
            }
        }

        return false;
    }


    /**
     * Hook for the last step of back handling; subclasses can override it.
     */
    protected void handleBack() {
        showExitDialog();
    }

    public final void showExitDialog() {
        // The ad popup replaces the dialog when the exit ad exists and reports that it shows as a
        // popup.
        if(exitAd != null && exitAd.isShowAsPopup()){
            exitAd.show();
        } else {
            View exit = View.inflate(this, R.layout.dialog_exit_view, null);
            AlertDialog alertDialog = (new AlertDialog.Builder(this)).create();
            TextView hint = (TextView) exit.findViewById(R.id.dialog_text);
            // The message depends on whether the share screen reported the video as saved.
            if(isSaved){
                hint.setText(R.string.quit_string2);
            }else{
                hint.setText(R.string.quit_string);
            }

            exit.findViewById(R.id.view_yes).setOnClickListener(new ExitConfirmListener(this,alertDialog));
            exit.findViewById(R.id.view_no).setOnClickListener(new ExitCancelListener(this,alertDialog));

            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            Window window = alertDialog.getWindow();
            if(window != null){
                // A fully transparent background so that only the inflated layout is visible.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            }

            // show() comes before setContentView so that the inflated view replaces the dialog's
            // default content.
            alertDialog.show();
            alertDialog.setContentView(exit);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // isSaved is cleared on every result; only a 304 result from the share screen (request
        // 2005) can set it again from the "isSaved" extra.
        isSaved = false;

        if (requestCode == 2005 && resultCode == 304) {

            if (data != null) {
                isSaved = data.getBooleanExtra("isSaved", false);
            }
        } else if (resultCode == 305) {
            finish();
        } else if (requestCode == 2006) {
            // Request 2006 adds the returned "AudioPath" to the open music picker, if there is
            // one.
            if (data != null) {
                String path = data.getStringExtra("AudioPath");
                if (path != null && !TextUtils.isEmpty(path)) {
                    if (musicSelectView != null) {
                        if (path != null && !TextUtils.isEmpty(path)) {
                            ArrayList<String> audioPathList = new ArrayList<>();
                            audioPathList.add(path);
                            musicSelectView.updateMusicList(audioPathList);
                        }
                    }
                }
            }

        } else if (requestCode == 2 && resultCode == RESULT_OK && null != data) {

            // Request 2, from openMusicLibrary: the pick is stored, applied to the player and
            // shown in the export dialog if that dialog has been opened.
            musicTitle = data.getStringExtra("musicTitle");
            musicStartTime = data.getIntExtra("startTime", 0);
            musicEndTime = data.getIntExtra("endTime", 0);
            musicFilePath = data.getStringExtra("filePath");

            setAudioSource(data.getStringExtra("filePath"), data.getIntExtra("startTime", 0), data.getIntExtra("endTime", 0));
            if (audioView != null) {
                audioView.setEditMode(true);
            }

            if (addMusicCheckBox != null) {
                musicLibraryMatchView.setVisibility(View.GONE);
                addMusicCheckBox.setClickable(true);
                addMusicCheckBox.setChecked(true);
                addMusicCheckBox.setText(musicTitle);
            }
        }
    }

    /**
     * Subclasses can point startSave at a different share screen.
     */
    protected Class<?> getShareActivityClass() {
        return ShareActivity.class;
    }

    /**
     * Releases the Trim panel
     */
    final void releaseTrimPanel() {
        // Detaches and releases the panel when it exists; trimVisible is cleared in every case, so
        // back presses move on to the next step.
        if (trimPanel != null) {
            ViewGroup group = (ViewGroup) trimPanel.getParent();
            if (group != null && group.indexOfChild(trimPanel) >= 0) {
                group.removeView(trimPanel);
            }
            trimPanel.release();
            trimPanel = null;
        }
        trimVisible = false;
    }


    /**
     * Slides the center panel up and, if asked, the top bar out of view
     *
     * @param doSlide
     */
    private void slideControlsUp(boolean doSlide) {
        // Moves the center panel up by topBarSlide in 10 ms, for example from 100dp to 50dp; with
        // doSlide the top bar's margin also goes from 0 to -topBarSlide, hiding it.
        topBarHidden = false;

        ObjectAnimator slidePanel = ObjectAnimator.ofInt(new ViewHolder(centerLayout), "marginTop", new int[]{topBarHeight, topBarHeight - topBarSlide});
        slidePanel.setDuration(10);
        slidePanel.addListener(new ToolbarTopAnimListener(this));
        if (doSlide) {
            ObjectAnimator slideToolbar = ObjectAnimator.ofInt(new ViewHolder(topLayout), "marginTop", new int[]{0, (-1) * topBarSlide});
            slideToolbar.setDuration(10);
            slideToolbar.addListener(new BottomBarAnimListener(this));
            slideToolbar.start();
        }
        slidePanel.start();

        controlsVisible = true;
    }


    /**
     * Slides the center panel back down and, if asked, the top bar into view
     *
     * @param bottomSlide
     * @param doSlide
     */
    final void slideControlsDown(boolean bottomSlide, boolean doSlide) {
        // Reverses slideControlsUp: both margins move back by topBarSlide over 400 ms, or over 10
        // ms when bottomSlide is true.
        topBarHidden = true;
        int duration = 400;
        if (bottomSlide) {
            duration = 10;
        }
        ObjectAnimator slidePanel = ObjectAnimator.ofInt(new ViewHolder(centerLayout), "marginTop", new int[]{topBarHeight - topBarSlide, topBarHeight});
        slidePanel.setDuration(duration);
        slidePanel.addListener(new TopBarAnimListener(this, doSlide));

        if (doSlide) {
            ObjectAnimator slideToolbar = ObjectAnimator.ofInt(new ViewHolder(topLayout), "marginTop", new int[]{(-1) * topBarSlide, 0});
            slideToolbar.setDuration(duration);
            slideToolbar.addListener(new AnimationEndListener(this, doSlide));
            slideToolbar.start();
        }
        slidePanel.start();
        controlsVisible = false;
    }

    /**
     * Hides the audio sound track picker
     */
    final void releaseMusicSelect() {
        // Removes the picker from its parent, releases it and nulls the reference; the back
        // handling relies on the null to know that no picker is open.
        if (musicSelectView != null) {
            ViewGroup group = (ViewGroup) musicSelectView.getParent();
            if (group != null && group.indexOfChild(musicSelectView) >= 0) {
                group.removeView(musicSelectView);
            }
            musicSelectView.release();
            musicSelectView = null;
        }
    }

    /**
     * Sets the background audio track and its range on the player
     *
     * @param audioInfo Path of the sound track
     */
    final void setAudioSource(String audioInfo, int startPos, int endPos) {
        // The track is stored before it is applied, so onResume and onProgressChanged can use
        // audioPath later; HideProgressRunnable is posted 100 ms afterwards on a new Handler.
        audioPath = audioInfo;
        audioStartPos = startPos;
        audioEndPos = endPos;

        if (videoView != null) {
            videoView.setAudio(audioInfo, audioStartPos, audioEndPos);
            videoView.applyAudio();
        }

        Handler handler = new Handler();
        Runnable r = new HideProgressRunnable(this);
        handler.postDelayed(r, 100);

    }

    /**
     * The music panel's OK: the panel slides out and the bar goes back to its first mode.
     */
    final void handleMusicReset() {
        switchMode(this, EditorTab.Effect);
    }

    /**
     * Sets the video's own sound and the background music, each in percent (0 mutes it).
     */
    final void switchAudioAndVideoMute(int videoVolume, int musicVolume) {
        if (videoView != null) {
            videoView.setVolume(videoVolume, musicVolume);
        }
    }

    /**
     * Loads the screen layout
     */
    @SuppressLint("WrongViewCast")
    final void updateLayoutSizes() {

        // Alternates between two layouts on each call, keyed on layoutToggled. This branch is the
        // expanded one: if the remaining height is more than screenWidth the bottom bar grows to
        // 240dp and the center area takes the remaining height minus 40dp; otherwise the center is
        // a square and the bottom bar is 200dp.
        if (!layoutToggled) {

            layoutToggled = true;

            // This branch keeps the bottom bar height left by the previous call instead of
            // recalculating it.
            int availableHeight = ScreenUtils.getScreenHeight(this) - topBarHeight - bottomBarHeight;
            int padding = 0;
            if (availableHeight - screenWidth > padding) {
                findViewById(R.id.bottom_bar).getLayoutParams().height = ScreenUtils.dip2px(this, 240);
                findViewById(R.id.ly_center).getLayoutParams().height = availableHeight - ScreenUtils.dip2px(this, 40);
            } else {
                if (topBarHidden) {
                    slideControlsUp(false);
                }

                findViewById(R.id.ly_center).getLayoutParams().height = screenWidth;
                findViewById(R.id.bottom_bar).getLayoutParams().height = ScreenUtils.dip2px(this, 200);
            }
        } else {

            // Compact branch: it first brings the top bar and center panel back down without
            // moving the top bar view, then fixes the bottom bar at 200dp.
            if (!topBarHidden) {
                slideControlsDown(true, false);
            }
            layoutToggled = false;

            bottomBarHeight = ScreenUtils.dip2px(this, 200);
            int availableHeight = ScreenUtils.getScreenHeight(VideoEffectReverseActivity.this) - topBarHeight - bottomBarHeight;

            int padding = 0;
            // Example: screen height 2160, top bar 150px and bottom bar 600px leave 1410 > 1080,
            // so the center area gets 1410; the 330px extra is not below 40dp (120px at density
            // 3), so ExpendBtn stays visible.
            if (availableHeight - screenWidth > padding) {
                findViewById(R.id.ly_center).getLayoutParams().height = availableHeight;
                this.availableHeight = availableHeight;
                // Once hidden here, ExpendBtn is not shown again anywhere in this class.
                if (availableHeight - screenWidth < ScreenUtils.dip2px(this, 40))   //can't expend
                {
                    findViewById(R.id.ExpendBtn).setVisibility(View.GONE);
                }
            } else {
                // Example: screen height 1920 with a 300px top bar leaves 1020 < 1080, so the
                // center is a 1080 square and the bottom bar gets 1920 - 300 - 1080 = 540, which
                // is kept because it exceeds 120dp (360px at density 3).
                findViewById(R.id.ly_center).getLayoutParams().height = screenWidth;
                this.availableHeight = screenWidth;

                int bottomBarH = ScreenUtils.getScreenHeight(VideoEffectReverseActivity.this) - topBarHeight - screenWidth;
                if (bottomBarH > ScreenUtils.dip2px(this, 120)) {
                    findViewById(R.id.bottom_bar).getLayoutParams().height = bottomBarH;
                    bottomBarHeight = bottomBarH;
                } else {
                    findViewById(R.id.bottom_bar).getLayoutParams().height = ScreenUtils.dip2px(this, 120);
                    bottomBarHeight = ScreenUtils.dip2px(this, 120);
                }
            }
        }
    }

    @Override
    public final void onPlaybackCompleted() {
        // The progress dialog is shown when playback completes and dismissed again when onPrepared
        // reports the player ready.
        showProcessDialog();
    }

    @Override
    public final void onPrepared() {
        dismissProcessDialog();
    }

    @Override
    public final void onPlaybackPaused() {
        // The watermark's close icon becomes visible when playback pauses.
        if (watermarkCloseView != null) {
            watermarkCloseView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onProgressChanged(int position, int startPos, int endPos, float volControl, float bgVolCtrl) {
        // Updates the audio panel only while a track is set and the panel exists. The name is
        // musicTitle, or else the file name with its first matching extension cut off; for example
        // "/sdcard/Music/song.mp3" gives "song".
        if (audioPath != null && audioView != null) {
            String name = "";
            int index = audioPath.lastIndexOf("/");
            if (musicTitle != null) {
                name = musicTitle;
            } else {
                if (index > 0 && index < audioPath.length() - 1) {
                    name = audioPath.substring(index + 1, audioPath.length());
                    int posindx = name.indexOf(".mp3");
                    // The extension is looked for in the order .mp3, .MP3, .WAV, .wav, .aac, .AAC;
                    // a result of zero or less counts as no match, so a name such as ".mp3" stays
                    // whole.
                    if (posindx <= 0) {
                        posindx = name.indexOf(".MP3");
                        if (posindx <= 0) {
                            posindx = name.indexOf(".WAV");
                            if (posindx <= 0) {
                                posindx = name.indexOf(".wav");
                                if (posindx <= 0) {
                                    posindx = name.indexOf(".aac");
                                }
                                if (posindx <= 0) {
                                    posindx = name.indexOf(".AAC");
                                }
                            }
                        }
                    }
                    if (posindx > 0) {
                        name = name.substring(0, posindx);
                    }
                }
            }

            if (audioView != null) {

                audioView.setMusicInfo(position, startPos, endPos, 100, name, volControl, bgVolCtrl);
            }
        }
    }

    @Override
    public final void onPositionChanged(int position) {
        // ProgressUpdater runs on handler's thread, so seek bar and label updates do not run
        // inside the player's callback.
        Runnable r = new ProgressUpdater(this, position);
        handler.post(r);
    }

    /**
     * Opens the sound track picker
     */
    protected void openMusicLibrary() {
        // An implicit action limited to this app's own package; request code 2 is matched in
        // onActivityResult.
        final String FILTER_ACTION_STRING = "picsjoin.intent.action.MUSIC_LIBRARY";
        Intent intent = new Intent(FILTER_ACTION_STRING);
        intent.setPackage(getPackageName());
        this.startActivityForResult(intent, 2);
    }

    /**
     * Hook that subclasses can override to change what the export step does.
     */
    protected void onExportClicked() {
        exportVideo();
    }


    /**
     * Checks the configured parameters and saves the movie on disk
     */
    protected final void exportVideo() {

        // Only a trimmed range of 2000 ms or more can be exported; shorter ranges show a message
        // with the number 2 formatted into the video_greats string.
        if ((videoView.getEndTime() - videoView.getStartTime()) >= 2000) {
            videoView.pause();
            videoView.seekTo(0);
            // convertParam is rebuilt only when no valid save exists or it is null; otherwise the
            // previous parameters are used again.
            if (!isSaved || convertParam == null)
            {
                String basePath = "";
                String dirName = StoragePaths.tempDir;
                // The output folder is StoragePaths.tempDir under external storage and needs
                // mounted media; without it basePath stays empty and the method stops with a
                // toast.
                boolean exists = (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED));
                if (exists) {
                    basePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + dirName;
                    File file = new File(basePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }

                if (basePath == null || basePath.length() <= 0) {
                    Toast.makeText(this, "no sdcard", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!(new File(basePath).exists())) {
                    new File(basePath).mkdirs();
                }

                // The output name is the folder name plus the current time in milliseconds, for
                // example basePath/NAME_1700000000000.mp4.
                String title = new File(basePath, StoragePaths.tempDir + "_" + System.currentTimeMillis() + ".mp4").getPath();

                // The source video's dimensions go into static fields of VideoConvertConfig, not
                // into convertParam.
                VideoConvertConfig.videoHeight = videoView.getVideoHeight();

                VideoConvertConfig.videoWidth = videoView.getVideoWidth();

                // Starts from the player's parameters; earlier images are cleared and bgMusicPath
                // points at StoragePaths.tempPath, the folder that onDestroy empties.
                convertParam = videoView.getConvertParam();
                convertParam.title = title;
                convertParam.images = null;
                convertParam.delayMs = 4;
                convertParam.bgMusicPath = StoragePaths.tempPath;
            }
            // Message 291 is sent 50 ms later on every accepted export, whether or not
            // convertParam was rebuilt.
            handler.sendEmptyMessageDelayed(291, 50);

        } else {
            Toast.makeText(this, String.format(getResources().getString(R.string.video_greats), 2), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
