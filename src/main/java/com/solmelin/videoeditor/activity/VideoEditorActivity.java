/*
 * Keeps the whole editor's state in package-visible fields that this package's listener, runnable
 * and animator classes read and write, several of them under two names bound to one object.
 * onCreate turns StoragePaths.mediaItems into clips, binds the preview, wires the menu buttons and
 * opens the start panel. Bottom panels are built on first use and swapped into toolbarLayout; the
 * clip, filter and transition panels slide over the content from the right. markEdited clears the
 * saved flag, which makes startExport build a new VideoConvertParam; the export then goes through
 * handler messages to the share screen, whose result can end the editor.
 */
package com.solmelin.videoeditor.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.sticker.image.StickerImage;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.instatextview.textview.LHHInstaTextView3;
import com.solmelin.slideshow.activity.GifLibraryActivity;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.stickerbar.xlbsticker.stickerbar.XlbStickerBarView;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.edit.view.EditMenuItems;
import com.solmelin.videoeditor.edit.view.ImageListView;
import com.solmelin.videoeditor.edit.view.background.BorderEditView;
import com.solmelin.videoeditor.edit.view.edit.BaseEditView;
import com.solmelin.videoeditor.edit.view.edit.CutView;
import com.solmelin.videoeditor.edit.view.filter.FilterPanel;
import com.solmelin.videoeditor.edit.view.trans.TransEditView;
import com.solmelin.videoeditor.material.ui.ThemeMaterialLib;
import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.videoeditor.theme.ThemeLoader;
import com.solmelin.videoeditor.theme.json.VIThemeJson;
import com.solmelin.videoeditor.theme.util.EffectResLoader;
import com.solmelin.videoeditor.theme.view.ThemeItem;
import com.solmelin.videoeditor.theme.view.VideoThemeView;
import com.solmelin.videoeditor.widget.PreviewTouchListener;
import com.solmelin.videoeditor.widget.VideoImageShowView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.mediautils.media.PlaybackDefaults;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.activity.ShareActivity;
import org.cynefen.slideshow.activity.StoragePaths;
import org.cynefen.slideshow.edit.view.TimeSeekBar3;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.trans.TransitionManager;
import org.cynefen.videoeffect.widget.EffectControlView;
import org.cynefen.videoeffect.widget.SpecialEffectEditView;
import org.cynefen.videoeffect.widget.VideoEffectView;
import org.zenritec.onlinemusiclibrary.music.MusicControlBar;
import org.zenritec.onlinemusiclibrary.music.MusicSelectView;

/**
 * The template editor. It plays the pictures and videos picked in the media selector (handed over
 * in StoragePaths.mediaItems) as one video, and edits it: a theme, the clips (duration, trim,
 * rotation, reverse), filters, transitions, texts, stickers, GIFs, effects, music and the
 * background; then it saves the video through ShareActivity. Screens of the app subclass it to
 * name their own music library, media selector, GIF library, theme library and share screen.
 * The edit panels report back through the listener classes of this package.
 */
public class VideoEditorActivity extends LHHFragmentActivityTemplate implements PreviewTouchListener {

    /** The preview; videoPlayer is the same view, under the name the playback listeners use. */
    VideoImageShowView videoView;
    /**
     * onCreate and reloadPreview assign videoView and videoPlayer together; any new assignment of
     * one has to update the other.
     */
    VideoImageShowView videoPlayer;
    /** The clips; mediaList is the same list, under the name the effect and cut listeners use. */
    ClipManager resManager;
    /**
     * Set alongside resManager in onCreate; the two names must keep pointing at one ClipManager.
     */
    ClipManager mediaList;

    /** Posts the export steps (messages 290, 291, 292) and the UI work of the edit listeners. */
    Handler handler;
    /**
     * Created in onCreate on the main thread, so its posts run on the UI thread.
     */
    Handler uiHandler;

    View overlayContainer;
    /**
     * The menu button last tapped, recorded by MenuItemClickListener; restoreFilterIndicator
     * clears its selected state.
     */
    View selectedButton;

    /** The clip panel; baseEditView is the same panel. */
    BaseEditView editPanel;
    /**
     * Set and cleared together with editPanel in showPipPanel and onBaseEditRemoved.
     */
    BaseEditView baseEditView;
    /** The transition panel; transPanel is the same panel. */
    TransEditView transEditView;
    /**
     * closeTransPanel clears transPanel at once but leaves transEditView set for the slide-out, so
     * the two can differ while the panel closes; handleBack and closeEditPanels test transPanel.
     */
    TransEditView transPanel;
    FilterPanel filterPanel;
    /**
     * The clip strips of the open clip, filter and cut panels, taken from those panels; gridView
     * is redrawn after duration changes.
     */
    ImageListView gridView;
    ImageListView thumbView;
    ImageListView editListView;

    /**
     * Built on first use by showBottomPanel and reused for the text, sticker and GIF timelines,
     * which stickerType tells apart.
     */
    EffectControlView textPanel;
    LHHInstaTextView3 instaTextView;
    MusicControlBar musicStateView;
    MusicSelectView musicSelectView;
    /**
     * Built on first use by showStickerBar and kept for later openings.
     */
    XlbStickerBarView stickerBarView;
    VideoThemeView themeView;
    SpecialEffectEditView effectBar;
    /**
     * Built on first use by showBottomPanel and released in onDestroy.
     */
    private VideoEffectView effectView;
    /**
     * Made anew each time the cut bar opens, for the clip under the playback position.
     */
    private CutView cutView;
    private TimeSeekBar3 timeBar;
    private BorderEditView borderView;

    HorizontalScrollView bottomScrollBar;
    View centerLayout;
    ViewGroup contentLayer;
    ViewGroup rootLayout;
    View toolbarLayout;
    View previewImage;
    View startButton;
    View playButton;
    SeekBar timeSeekBar;
    SeekBar progressBar;
    TextView currentTimeView;
    TextView currentTimeText;
    TextView totalTimeView;
    TextView totalTimeText;

    EffectList effectFilterGroup;
    EffectList effectConfig;
    StickerList stickerManager;
    TransitionManager transitionManager;
    List<StickerImage> stickerList;
    VideoConvertParam convertParam;

    boolean canOperate = false;
    boolean isPanelShown = false;
    boolean panelOpen = false;
    /**
     * Cleared whenever the reverse screen returns under request code 769.
     */
    boolean isReversing = false;
    /**
     * While true, playback progress still updates the time label but leaves the seek bar where it
     * is.
     */
    boolean pendingRestore = false;
    boolean toolbarCollapsed = false;
    /** Music comes from the app's music library; false picks it in a MusicSelectView in place. */
    protected boolean useMusicPanel = true;

    int headerHeight;
    int topBarHeight;
    /**
     * From the menu_mode extra; only mode 2 lets bottom_type choose the start panel.
     */
    int menuMode = 2;
    int saveState = 1;
    int screenWidth;
    /** What the timeline's add button adds: 1 sticker, 2 text, 3 GIF. */
    int stickerType = 2;

    /**
     * Music path and its window, kept so reloadPreview and startExport can pass them on.
     */
    String musicPath;
    String themeName;
    /**
     * The sticker group to open the bar on, from the group_name extra; empty when none was passed.
     */
    String groupName = "";

    /** The panel shown in toolbarLayout (a BottomType value), 0 for none. */
    private int bottomMode = 0;
    /**
     * The raw bottom_type extra; openStartPanel adds one to get the BottomType value.
     */
    private int bottomType = -1;
    /**
     * The GIF named by the opening screen: fileType 0 is an asset, any other value a file.
     */
    private int fileType = -1;
    private String filePath;
    private int musicStart;
    private int musicEnd;
    private String musicTitle;
    /** The folder of the applied theme and whether it is an asset folder (type 0). */
    private String themePath;
    private int themeType;
    /** True while nothing changed since the last save, so the saved video can be shown again. */
    private boolean saved = false;
    /**
     * Set when the share screen starts, so onResume refreshes the preview once on return.
     */
    private boolean needResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        setupActivity();
        // The app name becomes both the output folder under external storage and the file name
        // prefix in startExport.
        StoragePaths.tempDir = getString(R.string.app_name);
        screenWidth = ScreenUtils.getScreenWidth(this);
        // 50 dp converted to pixels for this screen.
        topBarHeight = ScreenUtils.dip2px(this, 50);
        headerHeight = topBarHeight;
        handler = new VideoExportHandler(this);
        uiHandler = new Handler();

        Intent intent = getIntent();
        // Defaults are menu mode 2 and bottom_type -1, which openStartPanel turns into 0 and so
        // into the theme strip.
        menuMode = intent.getIntExtra("menu_mode", 2);
        bottomType = intent.getIntExtra("bottom_type", -1);
        fileType = intent.getIntExtra("fileType", -1);
        filePath = intent.getStringExtra("filePath");
        // Only a non-null extra replaces the empty default, so groupName stays non-null here.
        if (intent.getStringExtra("group_name") != null) {
            groupName = intent.getStringExtra("group_name");
        }
        themeName = intent.getStringExtra("theme");

        List<InputRes> clips = createClips(StoragePaths.mediaItems);
        // With no usable clip the editor cannot play, so it ends before any view is bound; the
        // return keeps the rest of onCreate off a finishing activity.
        if (clips.isEmpty()) {
            Toast.makeText(this, R.string.editor_no_media, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        resManager = new ClipManager(clips);
        mediaList = resManager;

        // rootLayout and contentLayer are one view: the clip and filter panels are added through
        // one name, the transition panel through the other.
        rootLayout = (ViewGroup) findViewById(R.id.videoContentView);
        centerLayout = findViewById(R.id.ly_center);
        contentLayer = rootLayout;
        toolbarLayout = findViewById(R.id.editor_toolbar);
        bottomScrollBar = (HorizontalScrollView) findViewById(R.id.editor_menu_bar);
        previewImage = findViewById(R.id.editor_preview_image);
        timeSeekBar = (SeekBar) findViewById(R.id.timeSeekBar);
        progressBar = timeSeekBar;
        currentTimeView = (TextView) findViewById(R.id.currentTimeView);
        currentTimeText = currentTimeView;
        totalTimeView = (TextView) findViewById(R.id.totalTimeView);
        totalTimeText = totalTimeView;

        videoView = (VideoImageShowView) findViewById(R.id.editor_preview);
        videoPlayer = videoView;
        startButton = videoView.findViewById(R.id.btn_start);
        playButton = startButton;
        // Has to follow the lookup of videoView and the creation of resManager, since bindPreview
        // hands the clips to the preview.
        bindPreview();
        centerLayout.setOnClickListener(new PlayPauseClickListener(this));
        timeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // Runs later on the UI thread rather than inside onCreate.
        centerLayout.post(new RefreshRunnable(this));

        // A shared instance from getInstance; onDestroy clears it so the next editor starts with
        // no stickers.
        stickerManager = StickerList.getInstance();
        videoView.setStickerList(stickerManager);
        instaTextView = (LHHInstaTextView3) findViewById(R.id.editor_text_view);
        // Texts are drawn on the preview's sticker layer; reloadPreview repeats this after
        // swapping in a new preview.
        instaTextView.getTextStickerManager().setStickerLayer(videoView.getStickerView());
        instaTextView.setTextCallback(new StickerCallback(this));
        instaTextView.setOnTextEditListener(new TextEditCallback(this));

        findViewById(R.id.vTopBack).setOnClickListener(new ControlClickListener(this));
        findViewById(R.id.editor_top).setOnClickListener(new ToolbarClickListener(this));
        findViewById(R.id.editor_save).setOnClickListener(new SaveClickListener(this));
        // The edit, filter, transition and add buttons share one listener class that reports an
        // EditMenuItems value.
        findViewById(R.id.editor_edit).setOnClickListener(new MenuItemClickListener(this, EditMenuItems.EDIT));
        findViewById(R.id.editor_filter).setOnClickListener(new MenuItemClickListener(this, EditMenuItems.FILTER));
        findViewById(R.id.editor_transition).setOnClickListener(new MenuItemClickListener(this, EditMenuItems.TRANSFER));
        findViewById(R.id.editor_add).setOnClickListener(new MenuItemClickListener(this, EditMenuItems.ADD_RES));
        findViewById(R.id.editor_text).setOnClickListener(new TextEffectClickListener(this));
        findViewById(R.id.editor_sticker).setOnClickListener(new StickerClickListener(this));
        findViewById(R.id.editor_gif).setOnClickListener(new GifClickListener(this));
        findViewById(R.id.editor_effect).setOnClickListener(new EffectClickListener(this));
        findViewById(R.id.editor_music).setOnClickListener(new MusicButtonClickListener(this));
        findViewById(R.id.editor_background).setOnClickListener(new BackgroundClickListener(this));
        findViewById(R.id.editor_color).setOnClickListener(new ColorBackgroundClickListener(this));
        findViewById(R.id.editor_ratio).setOnClickListener(new ViewSelectListener(this));
        findViewById(R.id.editor_cut).setOnClickListener(new CutFunctionListener(this));
        findViewById(R.id.editor_time).setOnClickListener(new TimeClickListener(this));

        // Sets the seek bar's range and the total time before the first panel opens.
        updateTimeline(this);
        openStartPanel();
        canOperate = true;
    }

    /**
     * The picks of the media selector as clips: a video plays its whole length, a picture shows
     * for three seconds.
     */
    final List<InputRes> createClips(List<LHHMediaItemRes> items) {
        List<InputRes> clips = new ArrayList<InputRes>();
        // A null list gives no clips, which makes onCreate finish the editor.
        if (items == null) {
            return clips;
        }
        for (LHHMediaItemRes item : items) {
            // Items without a path are skipped, so there can be fewer clips than picks.
            if (item == null || item.getPath() == null) {
                continue;
            }
            InputRes res = new InputRes();
            // Without an id the path's hash is used, so picking the same file twice gives two
            // clips with one resId.
            res.resId = item.getId() != null ? item.getId() : String.valueOf(item.getPath().hashCode());
            res.path = item.getPath();
            if (item instanceof LHHVideoMediaItem) {
                LHHVideoMediaItem video = (LHHVideoMediaItem) item;
                // Type 0 marks a video; applySpeed and applyDurationToAll test type == 0 to tell
                // videos from pictures.
                res.type = 0;
                res.mediaItem = video;
                res.startTime = 0;
                // The whole length: the trim runs from 0 to the duration and the window equals it.
                res.endTime = video.getDuration();
                res.windowTime = video.getDuration();
                res.width = video.getWidth();
                res.height = video.getHeight();
                res.orientation = video.getRotation();
            } else {
                // Pictures get no trim times; their length comes from computeDuration.
                res.type = 1;
                if (item instanceof LHHImageMediaItem) {
                    ((org.cynefen.slideshow.utils.VideoImageRes) res).mediaItem = (LHHImageMediaItem) item;
                    res.orientation = ((LHHImageMediaItem) item).getMediaType();
                }
            }
            res.computeDuration();
            clips.add(res);
        }
        return clips;
    }

    /** Hands the clips to the preview and listens to it. */
    private void bindPreview() {
        // Called again by reloadPreview for each new preview, so every listener set here follows
        // the swap.
        videoView.setSizeListener(this);
        videoView.setStickerListener(new PreviewStickerListener(this));
        // Starts as a square of the screen's width; recalcControlPoints may shrink it to the
        // centre's height.
        videoView.setBaseHeight(screenWidth);
        videoView.setResourceList(resManager);
    }

    /**
     * The panel the opening screen asked for (bottom_type, one less than the BottomType value);
     * otherwise the theme strip.
     */
    private void openStartPanel() {
        // Examples: bottom_type 3 gives 4, the GIF panel; 1 gives GROUP, the sticker bar; -1 gives
        // 0, the theme strip.
        int type = bottomType + 1;
        // The GIF is added to the preview and the sticker list before its panel opens, so the
        // panel's timeline already lists it.
        if (menuMode == 2 && type == BottomType.GIF && !TextUtils.isEmpty(filePath)) {
            stickerType = 3;
            addGifSticker(fileType, filePath);
            showBottomPanel(BottomType.GIF);
        } else if (menuMode == 2 && type == BottomType.GROUP) {
            showStickerBar();
        } else if (menuMode == 2 && type > BottomType.THEME) {
            // Values above THEME open their panel at once; GIF without a file path lands here too.
            showBottomPanel(type);
        } else {
            showBottomPanel(BottomType.THEME);
            if (!TextUtils.isEmpty(themeName)) {
                // Runs 500 ms later on the UI handler, after the theme strip has been put in
                // place.
                uiHandler.postDelayed(new NotifyRunnable(this), 500);
            }
        }
    }

    // ------------------------------------------------------------------ template methods

    /** Opens the music library; the music comes back under request code 2. */
    protected void openMusicLibrary() {
        // An implicit action limited to this app's own package, so only a music library inside
        // this app can answer it.
        Intent intent = new Intent("picsjoin.intent.action.MUSIC_LIBRARY");
        intent.setPackage(getPackageName());
        // The result's filePath, startTime, endTime and musicTitle extras become the music in
        // onActivityResult.
        startActivityForResult(intent, 2);
    }

    protected Class getMediaSelectorClass() {
        return TemplateMultiVideoSelectorActivity.class;
    }

    /**
     * Started by openGifLibrary; its result is read under request code 260.
     */
    protected Class<?> getGifLibraryClass() {
        return GifLibraryActivity.class;
    }

    /**
     * goToPublish starts it with the VideoConvertParam.
     */
    protected Class<?> getShareActivityClass() {
        return ShareActivity.class;
    }

    protected Class<?> getThemeLibraryClass() {
        return ThemeMaterialLib.class;
    }

    /** Leaving the editor asks first. */
    protected void handleExit() {
        showExitDialog();
    }

    protected void exportVideo() {
        startExport();
    }

    // ------------------------------------------------------------------ leaving

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Back closes what is open, one thing at a time: the music picker, a tool open in the clip
     * panel, the clip, filter and transition panels, a bottom panel other than the theme strip;
     * then it asks before leaving.
     */
    final void handleBack() {
        // Hiding releases the picker and nulls the field, so the next back goes on to the checks
        // below.
        if (musicSelectView != null) {
            hideMusicSelectView();
        } else if (editPanel != null) {
            // True means a tool inside the panel was closed and the panel stays; false closes the
            // panel itself.
            if (!editPanel.dismissOverlay()) {
                closeEditPanel(this);
            }
        } else if (filterPanel != null) {
            closeFilterPanel(this);
        } else if (transPanel != null) {
            closeTransPanel(this);
        } else if (bottomMode != BottomType.THEME) {
            // Any bottom panel but the theme strip, the sticker bar (GROUP) included, goes back to
            // the theme strip first.
            showBottomPanel(BottomType.THEME);
        } else {
            handleExit();
        }
    }

    /** Asks whether to leave: yes finishes the editor, no stays. */
    protected final void showExitDialog() {
        // Inflated without a parent, since it becomes the dialog's content only after show.
        View exit = View.inflate(this, R.layout.dialog_exit_view, null);
        // The prompt text depends on saved: a video saved with no change since gets its own
        // question.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        ((TextView) exit.findViewById(R.id.dialog_text)).setText(saved ? R.string.editor_quit_saved : R.string.editor_quit);
        exit.findViewById(R.id.view_yes).setOnClickListener(new FinishActivityListener(this, alertDialog));
        exit.findViewById(R.id.view_no).setOnClickListener(new DismissButtonListener(this, alertDialog));
        // Cancelling by back or by a touch outside just dismisses the dialog and keeps the editor
        // open.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the custom layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
        // set after show(), which installs the dialog's own layout
        alertDialog.setContentView(exit);
    }

    // ------------------------------------------------------------------ playback

    final void pausePlayback() {
        if (videoView != null) {
            videoView.pause();
        }
        if (playButton != null) {
            // The start button reappears over the paused preview.
            playButton.setVisibility(View.VISIBLE);
        }
    }

    final void stopPreview() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    final void updateVideoView() {
        videoView.renderFrame();
    }

    /** Sizes the preview to the square the centre of the screen leaves for it. */
    final void recalcControlPoints() {
        if (videoView == null || centerLayout == null) {
            return;
        }
        // Example: a screen 1080 wide with a centre 900 high gives a 900 square; a centre of
        // height 0, not laid out yet, or one at least 1080 high keeps 1080.
        int size = screenWidth;
        if (centerLayout.getHeight() > 0 && centerLayout.getHeight() < size) {
            size = centerLayout.getHeight();
        }
        videoView.setBaseHeight(size);
    }

    @Override
    public final void onPreviewSizeChanged(int width, int height) {
    }

    @Override
    public final void onPlayStateChanged(boolean stopped) {
    }

    @Override
    public final void onProgress(int progress) {
        // The time label goes through the UI handler; while pendingRestore is true the seek bar is
        // left alone.
        uiHandler.post(new TimeLabelRunnable(this, progress));
        if (!pendingRestore && timeSeekBar != null) {
            timeSeekBar.setProgress(progress);
        }
    }

    @Override
    public final void onTimeUpdate(int currentTime, int progress, int index, float staticTime, float scaleStarTime) {
    }

    /** The time line's length and the labels after the clips changed. */
    static void updateTimeline(VideoEditorActivity activity) {
        // Before onCreate has bound the clips and the seek bar this does nothing.
        if (activity.resManager == null || activity.timeSeekBar == null) {
            return;
        }
        // updateDuration gives the total length in ms, which becomes the seek bar's maximum.
        int total = activity.resManager.updateDuration();
        activity.timeSeekBar.setMax(total);
        // Minutes and seconds of the total: 125400 ms is 125 s, shown as 02:05.
        activity.totalTimeView.setText(String.format("%02d:%02d", total / 1000 / 60, total / 1000 % 60));
        if (activity.videoView != null) {
            // The preview takes the edits before its current position is read for the other label.
            activity.videoView.commitEdit();
            activity.currentTimeView.setText(String.format("%02d:%02d",
                    activity.videoView.getCurrentPosition() / 1000 / 60, activity.videoView.getCurrentPosition() / 1000 % 60));
        }
    }

    // ------------------------------------------------------------------ edit state

    static void recordEdit(VideoEditorActivity activity) {
        // Clears saved only; the next startExport then builds a new VideoConvertParam and has the
        // stickers drawn.
        activity.markEdited();
    }

    final void markEdited() {
        saved = false;
    }

    /** A sticker, text or GIF was added, moved or removed. */
    static void syncStickerState(VideoEditorActivity activity) {
        // Marks the video unsaved and pauses, which also brings back the play button.
        activity.markEdited();
        activity.pausePlayback();
    }

    final void showProgress() {
        showProcessDialog();
    }

    final void hideProgress() {
        dismissProcessDialog();
    }

    final void clearSelectedItems() {
        if (resManager != null) {
            // Drops the clip selection and redraws the clip panel's strip when that panel is open.
            resManager.clearSelection();
        }
        if (gridView != null) {
            gridView.refresh();
        }
    }

    /** Sets every clip of the list to the given seconds (pictures) or speed (videos). */
    final void applySpeed(List<InputRes> list, float value) {
        // For an empty list or before clips exist nothing changes and saved stays as it was.
        if (list == null || list.isEmpty() || resManager == null) {
            return;
        }
        markEdited();
        pausePlayback();
        for (InputRes res : list) {
            if (res == null) {
                continue;
            }
            if (res.type == 0) {
                // A video keeps its speed when value is 0 or less; pictures take any value, e.g.
                // 2.5 gives durationMs 2500.
                if (value > 0) {
                    res.speed = value;
                }
            } else {
                // The cast truncates: 1.9999 s gives 1999 ms.
                res.durationMs = (int) (value * 1000);
            }
            // Each clip's length is recomputed before the total is updated below.
            res.computeDuration();
        }
        updateTimeline(this);
        if (gridView != null) {
            gridView.refresh();
        }
    }

    /** Gives every picture the duration of the time bar, in seconds, from the current clip on. */
    final void applyDurationToAll(InputRes current, float seconds) {
        if (resManager == null || resManager.getClips() == null) {
            return;
        }
        markEdited();
        // A null current, or a negative index from indexOfClip, starts from the first clip.
        int from = current != null ? Math.max(0, resManager.indexOfClip(current)) : 0;
        for (int i = from; i < resManager.getClipCount(); i++) {
            InputRes res = resManager.getClipAt(i);
            // Videos are skipped: with 3.5 s, every picture from the current clip to the end gets
            // 3500 ms.
            if (res != null && res.type != 0) {
                res.durationMs = (int) (seconds * 1000);
                res.computeDuration();
            }
        }
        updateTimeline(this);
    }

    /** The clip panel was confirmed: it closes and the whole list plays again. */
    final void onEditDone() {
        // closeEditPanels also returns the bottom bar to the theme strip before the preview drops
        // its single clip.
        closeEditPanels();
        if (videoView != null) {
            videoView.setResource(null);
        }
        updateTimeline(this);
    }

    // ------------------------------------------------------------------ bottom panels

    /** Switches the bottom bar between the stickers (1), texts (2) and GIFs (3) of the timeline. */
    static void updateBottomMode(VideoEditorActivity activity, int mode) {
        activity.stickerType = mode;
        // Any mode other than 1 or 3, 2 included, shows the text timeline.
        if (mode == 1) {
            activity.showBottomPanel(BottomType.STICKER);
        } else if (mode == 3) {
            activity.showBottomPanel(BottomType.GIF);
        } else {
            activity.showBottomPanel(BottomType.TEXT);
        }
    }

    static void openTextEffectPanel(VideoEditorActivity activity) {
        activity.stickerType = 2;
        activity.showBottomPanel(BottomType.TEXT);
    }

    /** Opens the text editor on a new text, over the preview. */
    static void openTextEditor(VideoEditorActivity activity) {
        activity.pausePlayback();
        if (activity.instaTextView != null) {
            // Brought in front of the preview before the new text is added, so its editor is on
            // top.
            activity.instaTextView.bringToFront();
            activity.instaTextView.addText();
        }
    }

    /** Empties the bottom bar. */
    final void clearToolbar() {
        // Removing the children only detaches the current panel; panels built on first use keep
        // their fields and can be added again.
        if (toolbarLayout instanceof ViewGroup) {
            ((ViewGroup) toolbarLayout).removeAllViews();
        }
        // 0 means no panel, so a back press then goes to the theme strip.
        bottomMode = 0;
    }

    final void resetToolbar() {
        toolbarLayout.setVisibility(View.VISIBLE);
    }

    final void restoreFilterIndicator() {
        if (selectedButton != null) {
            selectedButton.setSelected(false);
        }
    }

    /**
     * Shows a panel of the bottom bar (a BottomType value): the theme strip, the music bar, the
     * timeline of texts, stickers or GIFs, the effects, the background, the cut bar or the time
     * bar.
     */
    final void showBottomPanel(int type) {
        // Playback pauses even when the type matches no panel and nothing else changes.
        pausePlayback();
        View panel = null;
        if (type == BottomType.THEME) {
            // The theme strip, music bar, timeline, effects, effect list, background and time
            // panels are built once and reused; only the cut bar is rebuilt.
            if (themeView == null) {
                themeView = new VideoThemeView(this);
                themeView.setListener(new ThemeSelectListener(this));
            }
            panel = themeView;
        } else if (type == BottomType.MUSIC) {
            if (musicStateView == null) {
                musicStateView = new MusicControlBar(this);
                musicStateView.setListener(new MusicPanelListener(this));
                // Only on creation; later music changes reach it through applyMusic.
                musicStateView.setMusicSelected(musicPath != null);
            }
            panel = musicStateView;
        } else if (type == BottomType.TEXT || type == BottomType.STICKER || type == BottomType.GIF) {
            // STICKER gives stickerType 1, GIF gives 3 and TEXT gives 2.
            stickerType = type == BottomType.STICKER ? 1 : type == BottomType.GIF ? 3 : 2;
            if (textPanel == null) {
                textPanel = new EffectControlView(this);
                textPanel.setListener(new TimelineSeekListener(this));
            }
            // setData runs on every opening, so the timeline lists the current entries of that
            // kind.
            textPanel.setData(stickerManager, stickerType);
            // The timeline's scale is the preview's duration, or 0 without a preview.
            textPanel.setScale(videoView != null ? videoView.getDuration() : 0);
            panel = textPanel;
        } else if (type == BottomType.EFFECT || type == BottomType.EFFECT_SELECT) {
            // EFFECT and EFFECT_SELECT share this one view.
            if (effectView == null) {
                effectView = new VideoEffectView(this);
                effectView.setListener(new EffectSelectListener(this));
            }
            panel = effectView;
        } else if (type == BottomType.EFFECT_LIST) {
            if (effectFilterGroup == null) {
                effectFilterGroup = new EffectList();
            }
            // effectConfig is pointed at the current list on each opening, since applyTheme may
            // have replaced effectFilterGroup with a new list.
            effectConfig = effectFilterGroup;
            if (effectBar == null) {
                effectBar = new SpecialEffectEditView(this);
                effectBar.setListener(new EffectSeekListener(this));
            }
            effectBar.setData(effectFilterGroup);
            panel = effectBar;
        } else if (type == BottomType.FIT_BG || type == BottomType.BACKGROUND
                || type == BottomType.COLOR_BACKGROUND || type == BottomType.VIEW_SELECT) {
            // FIT_BG, BACKGROUND, COLOR_BACKGROUND and VIEW_SELECT share one BorderEditView, whose
            // changes BorderPanelListener applies.
            if (borderView == null) {
                borderView = new BorderEditView(this);
                borderView.setListener(new BorderPanelListener(this));
            }
            panel = borderView;
        } else if (type == BottomType.CUT) {
            // Takes the clip under the playback position, so resManager and videoView must already
            // exist.
            InputRes current = resManager.getClipAtTime(videoView.getCurrentPosition());
            // A new cut bar each time, so it always starts on the current clip.
            cutView = new CutView(this);
            cutView.setEffectParams(resManager);
            cutView.setCutListener(new ProgressListener(this));
            cutView.setInputRes(current);
            editListView = cutView.getImageListView();
            panel = cutView;
        } else if (type == BottomType.TIME) {
            if (timeBar == null) {
                timeBar = new TimeSeekBar3(this);
                timeBar.setCallback(new EditorCallback(this));
            }
            panel = timeBar;
        }
        // GROUP and any value not handled above end here, with the old panel and bottomMode left
        // as they were; the sticker bar has its own method.
        if (panel == null) {
            return;
        }
        // The old panel is taken out only once a new one exists.
        clearToolbar();
        ((ViewGroup) toolbarLayout).addView(panel, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        toolbarLayout.setVisibility(View.VISIBLE);
        // Recorded so handleBack can tell whether the theme strip is showing.
        bottomMode = type;
    }

    /** Opens the sticker bar, on the sticker group the opening screen named. */
    final void showStickerBar() {
        pausePlayback();
        // Stickers, as in updateBottomMode's mode 1.
        stickerType = 1;
        if (stickerBarView == null) {
            // Built once; its constructor reads the sticker groups, and later openings reuse those
            // groups until the bar is refreshed.
            stickerBarView = new XlbStickerBarView(this);
            stickerBarView.setOnStickerSelectListener(new StickerSelectListener(this));
        }
        clearToolbar();
        ((ViewGroup) toolbarLayout).addView(stickerBarView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        toolbarLayout.setVisibility(View.VISIBLE);
        // GROUP marks the sticker bar as the open panel, so back returns to the theme strip.
        bottomMode = BottomType.GROUP;
        // A name the bar does not know leaves it on the group it showed last, or its first group
        // when new.
        if (!TextUtils.isEmpty(groupName)) {
            stickerBarView.selectGroup(groupName);
        }
    }

    /** Opens the GIF library; its pick comes back under request code 260. */
    final void openGifLibrary() {
        pausePlayback();
        // Its pick adds the GIF and opens the GIF timeline in onActivityResult.
        startActivityForResult(new Intent(this, getGifLibraryClass()), 260);
    }

    /** Puts a GIF on the preview (fileType 0: an asset) and on the timeline as a GIF entry. */
    final void addGifSticker(int type, String path) {
        if (videoView == null || TextUtils.isEmpty(path)) {
            return;
        }
        // createSticker gets 0 for an asset GIF and 1 for any other fileType, e.g. fileType 2
        // becomes 1.
        com.solmelin.lib.sticker.res.SingleStickerRes sticker = videoView.createSticker(type == 0 ? 0 : 1, path);
        if (sticker != null && stickerManager != null) {
            StickerEntry entry = new StickerEntry();
            // The timeline entry shares the preview sticker's id, which is how selection, deletion
            // and export find it later.
            entry.id = sticker.id;
            // Kind 3 matches stickerType 3, the GIF timeline.
            entry.kind = 3;
            entry.singleRes = sticker;
            stickerManager.add(entry);
        }
        // Runs even when no sticker was made, so the edit is marked unsaved either way.
        syncStickerState(this);
    }

    // ------------------------------------------------------------------ music

    /** The music button of the music bar: the music library, or the music picker in place. */
    final void showMusicPanel() {
        openMusicLibrary();
    }

    final void hideMusicSelectView() {
        // Cleared even when no picker is open.
        isPanelShown = false;
        if (musicSelectView != null) {
            ViewGroup parent = (ViewGroup) musicSelectView.getParent();
            if (parent != null) {
                parent.removeView(musicSelectView);
            }
            // Detached, released and then dropped, so the next handleBack check skips it.
            musicSelectView.release();
            musicSelectView = null;
        }
    }

    /** Plays the music from start to end (ms of the music) with the clips, and saves it with them. */
    static void applyMusic(VideoEditorActivity activity, String path, int start, int end) {
        activity.markEdited();
        // Stored so a rebuilt preview and the next export pick up the same music.
        activity.musicPath = path;
        activity.musicStart = start;
        activity.musicEnd = end;
        if (activity.videoView != null) {
            activity.videoView.setMusic(path, start, end);
        }
        if (activity.musicStateView != null) {
            // A null path shows the music bar with no music selected.
            activity.musicStateView.setMusicSelected(path != null);
        }
    }

    // ------------------------------------------------------------------ theme

    /**
     * Applies a theme of the theme strip: its config.json (from the assets for type 0, else from
     * its downloaded folder) is loaded into a ThemeLoader that the clips play with; its
     * transitions go between the clips in turn, its filters onto the clips in turn, its effects
     * over the video and its music under it. "Transparency" (no config) takes the theme off.
     */
    static void applyTheme(VideoEditorActivity activity, ThemeItem item) {
        ThemeLoader theme = null;
        // The old theme decides below whether effects have to be taken off.
        ThemeLoader previous = activity.resManager != null ? activity.resManager.theme : null;
        if (item != null && !TextUtils.isEmpty(item.folder)) {
            // Type 0 reads config.json from the assets, other types from the theme's folder on
            // disk.
            VIThemeJson json = EffectResLoader.loadJson(activity, item.folder + File.separator + "config.json",
                    item.type == 0, VIThemeJson.class);
            // A config that fails to load or asks for a newer version than supported counts as no
            // theme: transitions and filters are cleared, and effects too when a theme was applied
            // before.
            if (json != null && ThemeLoader.supportedVersion >= json.supportVersion) {
                theme = new ThemeLoader();
                theme.load(activity, json, item.folder, item.type == 0);
            }
        }
        activity.markEdited();
        // themeName is kept even for a theme that failed to load; themePath only for a loaded one.
        activity.themeName = item != null ? item.name : null;
        activity.themePath = theme != null ? item.folder : null;
        activity.themeType = item != null ? item.type : 0;
        if (activity.resManager != null) {
            activity.resManager.setTheme(theme);
            int count = activity.resManager.getClipCount();
            for (int i = 0; i < count; i++) {
                InputRes res = activity.resManager.getClipAt(i);
                if (res == null) {
                    continue;
                }
                // Transitions cycle through the theme's list and go between clips: with 4 clips
                // and 2 transitions, clips 0, 1 and 2 get T0, T1 and T0, and clip 3 keeps what it
                // had.
                if (theme != null && theme.transList != null && !theme.transList.isEmpty() && i < count - 1) {
                    // Copied for each clip rather than shared between them.
                    res.transition = theme.transList.get(i % theme.transList.size()).copy();
                } else if (theme == null) {
                    res.transition = null;
                }
                if (theme != null && theme.instaFilters != null && !theme.instaFilters.isEmpty()) {
                    // Filters cycle over all clips, the last included: with 3 clips and 2 filters
                    // the clips get F0, F1 and F0.
                    res.filterRes = theme.instaFilters.get(i % theme.instaFilters.size());
                } else if (theme == null) {
                    res.filterRes = null;
                }
                res.computeDuration();
            }
        }
        // A fresh EffectList of copies of the theme's effects replaces any effects set before.
        if (theme != null && theme.specialEffects != null && !theme.specialEffects.isEmpty()) {
            activity.effectFilterGroup = new EffectList();
            for (SpecialEffectRes effect : theme.specialEffects) {
                activity.effectFilterGroup.addItem(effect.copy());
            }
            if (activity.videoView != null) {
                activity.videoView.setEffect(activity.effectFilterGroup);
            }
        } else if (theme == null && previous != null) {
            // Taking a theme off clears effects only when a theme was applied before; a theme
            // without effects leaves the current ones.
            activity.effectFilterGroup = null;
            if (activity.videoView != null) {
                activity.videoView.setEffect(null);
            }
        }
        if (theme != null && !TextUtils.isEmpty(theme.musicPath)) {
            String music = theme.baseDir + File.separator + theme.musicPath;
            // The music is applied only when its file exists under the theme's folder; otherwise
            // the current music stays.
            if (new File(music).exists()) {
                applyMusic(activity, music, theme.musicStartMs, theme.musicEndMs);
            }
        }
        if (activity.videoView != null) {
            activity.videoView.refreshFilters();
        }
        updateTimeline(activity);
        activity.uiHandler.post(new ResetLayoutRunnable(activity));
    }

    // ------------------------------------------------------------------ clip, filter, transition panels

    /** The clip panel (EDIT): duration, trim, rotation, reverse and background of the clips. */
    final void showPipPanel() {
        pausePlayback();
        // A second tap while the panel is open only pauses.
        if (editPanel != null) {
            return;
        }
        isPanelShown = true;
        editPanel = new BaseEditView(this);
        baseEditView = editPanel;
        editPanel.setResManager(resManager);
        editPanel.setController(new TimelineEditListener(this));
        gridView = editPanel.getImageListView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Starts off screen to the right; the animator slides the left margin from screenWidth to
        // 0 over 300 ms.
        params.leftMargin = screenWidth;
        rootLayout.addView(editPanel, params);
        ValueAnimator animator = ValueAnimator.ofInt(screenWidth, 0);
        animator.addUpdateListener(new LeftMarginAnimator(this));
        animator.setDuration(300);
        animator.start();
        uiHandler.post(new ToggleUiRunnable(this, true));
    }

    static void closeEditPanel(VideoEditorActivity activity) {
        // isPanelShown clears even when no panel is open.
        activity.isPanelShown = false;
        if (activity.editPanel == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, activity.screenWidth);
        // editPanel stays set here; onBaseEditRemoved is what clears it.
        animator.addUpdateListener(new LeftMarginRemoveAnimator(activity, activity.screenWidth));
        animator.setDuration(300);
        animator.start();
    }

    /** The clip panel is gone: the list plays again with its edits. */
    static void onBaseEditRemoved(VideoEditorActivity activity) {
        // Clears both names of the panel and its strip, so handleBack moves on to its next check.
        activity.editPanel = null;
        activity.baseEditView = null;
        activity.gridView = null;
        activity.panelOpen = false;
        if (activity.videoView != null) {
            activity.videoView.setResource(null);
        }
        updateTimeline(activity);
    }

    /** The filter panel (FILTER): a filter for the selected clips. */
    final void showFilterPanel() {
        pausePlayback();
        if (filterPanel != null) {
            return;
        }
        isPanelShown = true;
        // The panel opens with the thumbnail of the clip under the playback position, or with
        // none.
        InputRes current = resManager.getClipAtTime(videoView.getCurrentPosition());
        filterPanel = new FilterPanel(this, current != null ? resManager.getThumbnail(current) : null);
        // The ClipManager itself takes the panel's edits.
        filterPanel.setEditListener(resManager);
        filterPanel.setCallback(new ImageListEditListener(this));
        filterPanel.setImageListener(new FilterStripListener(this));
        thumbView = filterPanel.getImageListView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = screenWidth;
        rootLayout.addView(filterPanel, params);
        ValueAnimator animator = ValueAnimator.ofInt(screenWidth, 0);
        animator.addUpdateListener(new LeftMarginYAnimator(this));
        animator.setDuration(300);
        animator.start();
    }

    static void closeFilterPanel(VideoEditorActivity activity) {
        activity.isPanelShown = false;
        activity.panelOpen = false;
        // The flags and thumbView clear before the early return for a missing panel.
        activity.thumbView = null;
        if (activity.filterPanel == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, activity.screenWidth);
        animator.addUpdateListener(new LeftMarginYRemoveAnimator(activity, activity.screenWidth));
        animator.setDuration(300);
        animator.start();
    }

    /** The transition panel (TRANSFER): the transition after the selected clips and its length. */
    final void showTransPanel() {
        pausePlayback();
        if (transPanel != null) {
            return;
        }
        isPanelShown = true;
        if (transitionManager == null) {
            // Fetched once, with the application context, and kept for later openings.
            transitionManager = TransitionManager.getInstance(getApplicationContext());
        }
        transEditView = new TransEditView(this);
        transPanel = transEditView;
        transEditView.setImageManager(resManager);
        transEditView.setCallback(new TransitionListener(this));
        transEditView.setImageSelectListener(new TransStripListener(this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = screenWidth;
        contentLayer.addView(transEditView, params);
        ValueAnimator animator = ValueAnimator.ofInt(screenWidth, 0);
        animator.addUpdateListener(new MarginAnimationListener(this));
        animator.setDuration(300);
        animator.start();
    }

    static void closeTransPanel(VideoEditorActivity activity) {
        activity.isPanelShown = false;
        activity.panelOpen = false;
        // Cleared before the animation, so another back press goes on to the next check while
        // transEditView is still on screen.
        activity.transPanel = null;
        if (activity.transEditView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, activity.screenWidth);
        animator.addUpdateListener(new RemoveViewAnimationListener(activity, activity.screenWidth));
        animator.setDuration(300);
        animator.start();
        // Counts as an edit and measures the timeline again at once, without waiting for the
        // slide-out.
        onTransitionsChanged(activity);
    }

    /** The transitions changed: the time line is measured again. */
    static void onTransitionsChanged(VideoEditorActivity activity) {
        activity.markEdited();
        updateTimeline(activity);
    }

    /** A transition was skipped in the panel: the clips play again with the ones they have. */
    static void refreshTransitions(VideoEditorActivity activity) {
        if (activity.resManager != null) {
            for (int i = 0; i < activity.resManager.getClipCount(); i++) {
                InputRes res = activity.resManager.getClipAt(i);
                if (res != null) {
                    res.computeDuration();
                }
            }
        }
        updateTimeline(activity);
    }

    /** Closes the clip, filter and transition panels and the bottom panel. */
    final void closeEditPanels() {
        if (editPanel != null) {
            closeEditPanel(this);
        }
        if (filterPanel != null) {
            closeFilterPanel(this);
        }
        if (transPanel != null) {
            closeTransPanel(this);
        }
        // Ends on the theme strip, which also takes the place of the sticker bar.
        if (bottomMode != BottomType.THEME) {
            showBottomPanel(BottomType.THEME);
        }
    }

    // ------------------------------------------------------------------ saving

    /**
     * Builds the save of the edit (the clips, effects, music and theme), then has the stickers
     * drawn (290) or goes on without them (291).
     */
    protected final void startExport() {
        // Without clips or a preview nothing happens, not even a pause.
        if (resManager == null || resManager.getClipCount() == 0 || videoView == null) {
            return;
        }
        pausePlayback();
        // Videos shorter than one second are refused; the message is formatted with 1.
        if (videoView.getDuration() < 1000) {
            Toast.makeText(this, String.format(getString(R.string.editor_too_short), 1), Toast.LENGTH_LONG).show();
            return;
        }
        // A new param is built when anything changed since the last save or none exists yet;
        // otherwise the saved one is reused.
        if (!saved || convertParam == null) {
            String dir = "";
            // The output folder is the tempDir folder on external storage, made when missing;
            // without mounted storage the export stops.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StoragePaths.tempDir;
                new File(dir).mkdirs();
            }
            if (dir.length() == 0) {
                Toast.makeText(this, "no sdcard", Toast.LENGTH_LONG).show();
                return;
            }
            convertParam = videoView.buildConvertParam();
            // The file is named <tempDir>_<current time in ms>.mp4 inside that folder.
            convertParam.title = new File(dir, StoragePaths.tempDir + "_" + System.currentTimeMillis() + ".mp4").getPath();
            convertParam.delayMs = 4;
            convertParam.frameRate = 25;
            convertParam.tempDir = StoragePaths.tempPath;
            // transitionType takes the duration, thumbPath the music path, cropX and cropY the
            // music start and end, sourcePath and rotation the theme's folder and type.
            convertParam.transitionType = convertParam.duration;
            convertParam.thumbPath = musicPath;
            convertParam.cropX = musicStart;
            // An end not after the start gives -1: start 2000 and end 1000 give cropY -1.
            convertParam.cropY = musicEnd > musicStart ? musicEnd : -1;
            convertParam.sourcePath = themePath;
            convertParam.rotation = themeType;
            // videoExport fills the sticker images in again when stickers are drawn.
            convertParam.images = null;
        }
        // Stickers are drawn (290) only when there are some and the edit changed; a saved edit
        // reuses its param and goes on with 291, both 50 ms later.
        if (videoView.getStickerCount() > 0 && !saved) {
            handler.sendEmptyMessageDelayed(290, 50);
        } else {
            handler.sendEmptyMessageDelayed(291, 50);
        }
    }

    /**
     * Adds the drawn stickers (whose times are the fractions of the timeline entries) to the save,
     * then opens the share screen.
     */
    final void videoExport(List<StickerImage> stickers, String dir) {
        if (convertParam == null) {
            return;
        }
        if (stickers != null && !stickers.isEmpty()) {
            convertParam.images = new ArrayList<VideoImage>();
            // Sticker times are fractions of this duration: for 20000 ms, startRatio 0.25 and
            // endRatio 0.5 give 5000 to 10000.
            int duration = convertParam.duration;
            for (StickerImage sticker : stickers) {
                // Stickers whose drawn image file is missing are left out.
                if (sticker == null || !new File(sticker.getImagePath()).exists()) {
                    continue;
                }
                StickerEntry entry = stickerManager != null ? stickerManager.findById(sticker.id) : null;
                VideoImage image = new VideoImage();
                image.stickerName = sticker.getImagePath();
                image.x = sticker.getX();
                image.y = sticker.getY();
                image.width = sticker.getWidth();
                image.height = sticker.getHeight();
                // A sticker with no timeline entry spans the whole video.
                image.startTime = entry != null ? entry.startRatio * duration : 0;
                // An endRatio of 1 or more ends exactly at the duration.
                image.endTime = entry != null && entry.endRatio < 1.0f ? entry.endRatio * duration : duration;
                convertParam.images.add(image);
            }
        }
        if (effectFilterGroup != null && effectFilterGroup.getCount() > 0) {
            convertParam.effects = new ArrayList<SpecialEffectRes>();
            for (int i = 0; i < effectFilterGroup.getCount(); i++) {
                // The copy, not the live effect, has its filter cleared before it goes into the
                // param.
                SpecialEffectRes effect = effectFilterGroup.getItemAt(i).copy();
                effect.setFilter(null);
                convertParam.effects.add(effect);
            }
        }
        uiHandler.post(new ExportCompleteRunnable(this));
    }

    /** Opens the share screen with the save; it comes back under request code 258. */
    final void goToPublish(int from) {
        Intent intent = new Intent(this, getShareActivityClass());
        Bundle bundle = new Bundle();
        // The param travels as a Parcelable under param, the saved flag under isSaved.
        bundle.putParcelable("param", convertParam);
        intent.putExtras(bundle);
        intent.putExtra("isSaved", saved);
        if (videoView != null) {
            videoView.pause();
        }
        // onResume refreshes the preview once when the share screen returns.
        needResume = true;
        startActivityForResult(intent, 258);
    }

    // ------------------------------------------------------------------ results

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 258) {
            // Result 305 from the share screen ends the editor; 304 reports whether the video was
            // saved.
            if (resultCode == 305) {
                finish();
            } else if (resultCode == 304 && data != null) {
                // True lets the next export reuse convertParam and skip drawing the stickers.
                saved = data.getBooleanExtra("isSaved", false);
            }
        } else if (requestCode == 259 && resultCode == 259) {
            // Media added from the selector is rebuilt into clips from StoragePaths.mediaItems and
            // inserted at position -1.
            for (InputRes res : createClips(StoragePaths.mediaItems)) {
                resManager.insertClipAt(res, -1);
            }
            markEdited();
            updateTimeline(this);
        } else if (requestCode == 260 && resultCode == RESULT_OK && data != null) {
            // A missing fileType defaults to 1, a GIF file.
            addGifSticker(data.getIntExtra("fileType", 1), data.getStringExtra("filePath"));
            showBottomPanel(BottomType.GIF);
        } else if (requestCode == 261) {
            // The theme strip is refreshed on any result code.
            if (themeView != null) {
                themeView.refresh();
            }
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("theme") != null) {
                themeName = data.getStringExtra("theme");
                // A theme named in the result is posted 500 ms later, as in openStartPanel.
                uiHandler.postDelayed(new NotifyRunnable(this), 500);
            }
        } else if (requestCode == 769) {
            // Any return from the reverse screen clears isReversing and rebuilds a released
            // preview before the reversed clip goes in.
            isReversing = false;
            reloadPreview();
            if (data != null && data.getBooleanExtra("reverse_result", false)) {
                // mInsertPos defaults to -1 when the extra is absent.
                insertReversedClip(data.getStringExtra("reverse_output"), data.getIntExtra("mInsertPos", -1));
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            musicTitle = data.getStringExtra("musicTitle");
            applyMusic(this, data.getStringExtra("filePath"), data.getIntExtra("startTime", 0), data.getIntExtra("endTime", 0));
        }
    }

    /** A reversed clip goes in after the clip it was made from. */
    private void insertReversedClip(String path, int position) {
        // A missing or empty output path leaves the clips unchanged.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        InputRes res = new InputRes();
        res.type = 0;
        res.path = path;
        res.resId = String.valueOf(path.hashCode());
        // The length is read from the new file, and the window equals that end.
        res.endTime = new PlaybackDefaults(path).getDuration();
        res.windowTime = res.endTime;
        res.computeDuration();
        resManager.insertClipAt(res, position);
        markEdited();
        updateTimeline(this);
    }

    /** A new preview replaces one that was released (for the reverse or the save). */
    private void reloadPreview() {
        // Only a released preview is replaced; a live one is kept.
        if (videoView == null || !videoView.isReleased()) {
            return;
        }
        ViewGroup parent = (ViewGroup) videoView.getParent();
        // The index and layout params are kept so the new preview takes the old one's slot.
        int index = parent.indexOfChild(videoView);
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        parent.removeView(videoView);
        videoView = new VideoImageShowView(this);
        // The id is restored so later lookups of editor_preview still find the preview.
        videoView.setId(R.id.editor_preview);
        videoPlayer = videoView;
        parent.addView(videoView, index, params);
        startButton = videoView.findViewById(R.id.btn_start);
        playButton = startButton;
        // Everything set on the old preview is set again: listeners and clips through bindPreview,
        // then stickers, effects, music and the text layer.
        bindPreview();
        videoView.setStickerList(stickerManager);
        if (effectFilterGroup != null) {
            videoView.setEffect(effectFilterGroup);
        }
        if (musicPath != null) {
            videoView.setMusic(musicPath, musicStart, musicEnd);
        }
        if (instaTextView != null) {
            instaTextView.getTextStickerManager().setStickerLayer(videoView.getStickerView());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (needResume) {
            // Cleared first, so only the first resume after the share screen refreshes.
            needResume = false;
            uiHandler.post(new RefreshPreviewRunnable(this));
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
    protected void onDestroy() {
        // The music picker, the preview and the effect view are released and the sticker list
        // emptied before the activity's own teardown.
        hideMusicSelectView();
        if (videoView != null) {
            videoView.release();
        }
        if (effectView != null) {
            effectView.release();
        }
        if (stickerManager != null) {
            // The list is a shared instance, so clearing it keeps these stickers out of the next
            // editor.
            stickerManager.clear();
        }
        super.onDestroy();
    }
}
