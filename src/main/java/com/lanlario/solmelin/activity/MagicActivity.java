/*
 * Runs the editing screen that turns picked videos and images into a clip timeline, plays it in a
 * VideoImageShowView, and lets the user add filters, music, effects, stickers, gifs, text, borders
 * and finger-drawn particle tracks. The launch extras feed initClips, which builds the ClipManager
 * that the preview, the clip strip and every clip edit share; clip edits act on the clip at the
 * strip's current offset and set saved back to false. Bottom panels are added to panelContainer
 * and torn down by clearPanels, while the edit fragment stays in that container and is only shown
 * or hidden. beginSaveVideo copies the decoration state into a VideoConvertParam and starts
 * ShareActivity, whose result code decides whether this screen finishes or records the export as
 * saved.
 */
package com.lanlario.solmelin.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.instatextview.textview.InstaTextInit;
import com.solmelin.instatextview.textview.LHHInstaTextView3;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.sticker.image.StickerImage;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.slideshow.activity.GifLibraryActivity;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.slideshow.save.VideoGif;
import com.solmelin.slideshow.sticker.GifSticker;
import com.solmelin.stickerbar.xlbsticker.stickerbar.XlbStickerBarView;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.clips.StickerListener;
import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.videoeditor.widget.PreviewTouchListener;
import com.solmelin.videoeditor.widget.VideoImageShowView;
import com.umeng.analytics.MobclickAgent;
import com.lanlario.solmelin.BaseActivity;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.application.SolmeLinApplication;
import com.lanlario.solmelin.gallery.EffectMenuAdapter;
import com.lanlario.solmelin.gallery.EffectMenuListener;
import com.lanlario.solmelin.gallery.ResourceListAdapter;
import com.lanlario.solmelin.music.ui.SingleGroupMusicLibraryActivity;
import com.lanlario.solmelin.recyclerhelpers.CenteredItemDecoration;
import com.lanlario.solmelin.ui.BottomBorderBar;
import com.lanlario.solmelin.ui.BottomEditCutBar;
import com.lanlario.solmelin.ui.BottomEffectListView;
import com.lanlario.solmelin.ui.BottomEffectView;
import com.lanlario.solmelin.ui.BottomFilterBar;
import com.lanlario.solmelin.ui.BottomMagicView;
import com.lanlario.solmelin.ui.BottomStickerView;
import com.lanlario.solmelin.ui.ColorCoverItem;
import com.lanlario.solmelin.ui.EditActionListener;
import com.lanlario.solmelin.ui.EditPanelFragment;
import com.lanlario.solmelin.ui.GuideView;
import com.lanlario.solmelin.ui.MagicPreviewView;
import com.lanlario.solmelin.ui.VideoRecyclerScrollListener2;
import com.lanlario.solmelin.ui.VideoRecyclerView2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.zenritec.onlinemusiclibrary.music.MusicControlBar;
import org.zenritec.onlinemusiclibrary.music.MusicSelectView;
import org.zenritec.onlinemusiclibrary.music.OnlineMusicLoader;
import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.cynefen.lib.filter.gpu.magicfinger.model.MagicFingerManager;
import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.slideshow.activity.StoragePaths;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.slideshow.trans.TransitionManager;

/**
 * Receives most user actions as callbacks on this object, registered in initViews through the
 * preview's setSizeListener and setStickerListener, the effect menu adapter's setListener and the
 * edit fragment's setActionListener.
 */
public class MagicActivity extends BaseActivity implements StickerListener, PreviewTouchListener, EffectMenuListener, EditActionListener {
    private static final String TAG = "MagicActivity";
    /**
     * Request code whose OK result appends the returned media to the strip and to clipManager in
     * onActivityResult.
     */
    private static final int REQUEST_ADD_RES = 16;
    private static final int MUSIC_REQUEST_CODE = 2;
    private static final int REQUEST_CODE_FULLSCREEN = 258;

    /**
     * RES_CODE_FINISH and RES_CODE_EXPORTED are result codes read back from the share screen under
     * REQUEST_CODE_FULLSCREEN: the first closes this editor, the second reads its isSaved extra.
     */
    private static final int RES_CODE_FINISH = 305;

    private static final int RES_CODE_EXPORTED = 304;

    private static final int GIF_REQUEST_CODE = 3;
    /**
     * Only gates the isSaved log lines.
     */
    boolean debug = false;
    EditPanelFragment editFragment;
    /**
     * Set from the share screen's result once the video is exported; sticker, text, gif and clip
     * edits set it back to false, so the next export rebuilds convertParam instead of reusing it,
     * and onBackPressed picks its exit message by it.
     */
    boolean saved = false;
    boolean firstStart = false;
    int editMode = EditMode.DEFAULT;
    int ratioWidth = 0;
    int ratioHeight = 0;
    /**
     * Export description passed to the share screen as the "param" parcelable; each export that is
     * not a reuse overwrites its images, gifs, effects and particleTracks.
     */
    VideoConvertParam convertParam;
    /**
     * Subscription of the thumbnail job started by onEditCutClick; disposed before a new job
     * starts and in onDestroy.
     */
    private io.reactivex.disposables.Disposable disposable;
    int progress = 0;
    /**
     * Set just before the share screen starts so the next onResume reapplies music and refreshes
     * the preview exactly once.
     */
    boolean resumeFromShare = false;
    Handler handler = new ExportHandler(this);
    /**
     * Sticker entries looked up by sticker id; the kind field picks the panel page, and
     * onGifSelected adds gifs as kind 3.
     */
    StickerList stickerManager = StickerList.getInstance();
    int selectedId = -1;
    boolean applied = false;
    private Toast toast;
    int exportState = EditMode.DEFAULT;
    /**
     * Passed to BottomBorderBar.updateMode as its first argument, next to the ratio type computed
     * in onBorderClick.
     */
    int borderIndex = 4;
    private Toolbar toolbar;
    VideoRecyclerView2 clipRecyclerView;
    private List<LHHMediaItemRes> mediaItems;
    private RecyclerView menuRecyclerView;
    VideoImageShowView videoShowView;
    TextView currentTimeText;
    TextView totalTimeText;
    private ImageView playImage;
    private ImageButton cancelButton;
    private ImageButton doneButton;
    ConstraintLayout toolbarLayout;
    ConstraintLayout rootLayout;
    int screenHeight;
    int screenWidth;

    List<StickerImage> stickerImages;
    /**
     * Panel page last opened by showStickerPanel.
     */
    int stickerType = 1;
    LHHInstaTextView3 instaTextView;
    private TextView exportText;
    private BottomEffectView effectView;
    private BottomMagicView magicView;
    BottomStickerView stickerView;
    private XlbStickerBarView stickerBarView;
    GuideView guideView;
    private String musicTitle;
    /**
     * Timeline clips in strip order, created by initClips and shared with the preview and the
     * strip; the add, copy and delete handlers change the adapter and this list at the same index
     * so the two stay in step.
     */
    ClipManager clipManager = null;
    MusicSelectView musicSelectView = null;
    String musicPath = null;
    int musicStart = 0;
    /**
     * musicPath, musicStart and musicEnd hold the chosen track and range so onResume can reapply
     * them after the share screen; a null musicPath is how the code tells there is no music.
     */
    int musicEnd = -1;
    private BottomFilterBar filterBar;

    protected boolean autoPlay = true;
    int previewMode = 2;
    MusicControlBar musicBar = null;


    /**
     * Effects applied so far; created on first use in onEffectClick and copied into convertParam
     * by beginSaveVideo.
     */
    EffectList effectList;
    BottomEffectListView effectListView;
    FrameLayout panelContainer;

    /**
     * Taken from MagicFingerManager.getInstance() on the first magic panel; beginSaveVideo exports
     * its active particle tracks.
     */
    MagicFingerManager magicFingerManager;

    /**
     * Blocks beginSaveVideo from starting the share screen twice; only the REQUEST_CODE_FULLSCREEN
     * result clears it.
     */
    boolean saving = false;
    boolean magicEnabled;
    ParticleTrack particleTrack;
    MagicBean magicBean;
    /**
     * Reused across magic panels and moved into each new BottomMagicView; clearPanels detaches it
     * first because an Android view can have only one parent.
     */
    MagicPreviewView magicPreviewView;
    ColorCoverItem colorCoverItem;

    /**
     * The picked track comes back under MUSIC_REQUEST_CODE and is applied through applyMusic in
     * onActivityResult.
     */
    void openMusicLibrary() {
        startActivityForResult(new Intent(this, SingleGroupMusicLibraryActivity.class), MUSIC_REQUEST_CODE);
    }

    /**
     * Detaches the view only if its parent still holds it, then releases it and drops the
     * reference, so a second call does nothing.
     */
    void removeMusicSelectView() {
        if (musicSelectView != null) {
            ViewGroup parent = (ViewGroup) musicSelectView.getParent();
            if (parent != null && parent.indexOfChild(musicSelectView) >= 0) {
                parent.removeView(musicSelectView);
            }
            musicSelectView.release();
            musicSelectView = null;
        }
    }

    // Collects stickers, gifs, effects and magic tracks into the convert param and opens the share screen
    void beginSaveVideo(List<StickerImage> list) {
        // While saving is true a second tap does nothing; the flag stays set until the share
        // screen reports back under REQUEST_CODE_FULLSCREEN.
        if (!saving) {
            saving = true;
            if (debug) {
                Log.i(TAG, "----------beginSaveVideo---------isSaved:" + saved);
            }
            // An exported project with no edits since reuses the previous convertParam and passes
            // isSaved true; the static SolmeLinApplication.isVideoSaved is set to the same value.
            if (saved && convertParam != null) {
                Intent intent = new Intent(this, ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", convertParam);
                intent.putExtras(bundle);
                intent.putExtra("isSaved", true);
                SolmeLinApplication.isVideoSaved = true;
                // Playback is suspended and a collection requested before the share screen opens;
                // resumeFromShare makes onResume restore the music and refresh the preview on
                // return.
                if (videoShowView != null) {
                    resumeFromShare = true;
                    videoShowView.suspendPlayback();
                    System.gc();
                }
                startActivityForResult(intent, REQUEST_CODE_FULLSCREEN);
            } else {
                // Each sticker whose file exists and whose entry is found and not of kind 3
                // becomes a VideoImage with the sticker's view bounds and a time window scaled
                // from its ratios, e.g. duration 10000 ms with ratios 0.2 and 0.5 gives 2000 to
                // 5000 ms.
                if (list != null) {
                    convertParam.images = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        StickerImage stickerImage = list.get(i);
                        if (stickerImage != null) {
                            if (new File(stickerImage.getPath()).exists()) {
                                StickerEntry entry = stickerManager.findById(stickerImage.id);
                                if (entry == null || entry.kind == 3) {
                                    continue;
                                }
                                VideoImage image = new VideoImage();
                                image.stickerName = stickerImage.getPath();
                                image.x = 0;
                                image.y = 0;
                                int duration = convertParam.duration;
                                image.startTime = entry.startRatio * duration;
                                image.endTime = duration * entry.endRatio;
                                image.x = stickerImage.getLeft() + 0;
                                image.y = stickerImage.getTop() + 0;
                                image.width = stickerImage.getWidth();
                                image.height = stickerImage.getHeight();
                                if (entry.endRatio == 1.0f) {
                                    image.endTime = convertParam.duration;
                                }
                                convertParam.images.add(image);
                            }
                            // Once its geometry is copied, the bitmap is unhooked from the sticker
                            // before it is recycled, so the sticker no longer points at a recycled
                            // bitmap.
                            Bitmap bitmap = stickerImage.getBitmap();
                            if (bitmap != null) {
                                stickerImage.setBitmap(null);
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        }
                    }
                } else {
                    convertParam.images = null;
                }
                // Gif stickers are exported by source path and type, and their placement as four
                // mapped corner points rather than a rectangle, so rotation and scale in the
                // sticker matrix carry into the export.
                if (list != null) {
                    convertParam.gifs = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        StickerImage stickerImage = list.get(i);
                        if (stickerImage != null) {
                            StickerEntry entry = stickerManager.findById(stickerImage.id);
                            if (entry != null && entry.singleRes instanceof GifSticker) {
                                VideoGif gif = new VideoGif();
                                gif.stickerName = ((GifSticker) entry.singleRes).getSourcePath();
                                gif.fileType = ((GifSticker) entry.singleRes).getSourceType();
                                int duration = convertParam.duration;
                                gif.startTime = entry.startRatio * duration;
                                gif.endTime = duration * entry.endRatio;
                                if (entry.endRatio == 1.0f) {
                                    gif.endTime = convertParam.duration;
                                }
                                int width = entry.singleRes.getWidth();
                                int height = entry.singleRes.getHeight();
                                // Corners of the untransformed gif in the order bottom-left,
                                // bottom-right, top-left, top-right, packed as x,y pairs, then
                                // mapped through the sticker's matrix into sticker-view pixels.
                                float[] points = {0.0f, height, width, height, 0.0f, 0.0f, width, 0.0f};
                                entry.singleRes.matrix.mapPoints(points);
                                // convert view coordinates to normalized device coordinates
                                for (int j = 0; j < 8; j++) {
                                    // j advances twice per pass, so each of the four passes
                                    // converts one x then one y: x runs from 0..width to -1..1 and
                                    // y from 0..height to 1..-1, e.g. on a 1080-pixel view x 540
                                    // becomes 0 and y 0 becomes 1.
                                    points[j] /= (float) videoShowView.getStickerView().getWidth();
                                    points[j] = 2.0f * points[j] - 1.0f;
                                    j++;
                                    points[j] /= (float) videoShowView.getStickerView().getHeight();
                                    points[j] = -(2.0f * points[j] - 1.0f);
                                }
                                gif.cornerPoints = points;
                                convertParam.gifs.add(gif);
                            }
                        }
                    }
                } else {
                    convertParam.gifs = null;
                }
                // effects is left null, never an empty list, when there is no effect list
                // or it has no items.
                if (effectList != null) {
                    int count = effectList.getCount();
                    if (count > 0) {
                        ArrayList<SpecialEffectRes> effects = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            SpecialEffectRes res = effectList.getItemAt(i);
                            res.setFilter(null);
                            effects.add(res);
                        }
                        convertParam.effects = effects;
                    } else {
                        convertParam.effects = null;
                    }
                } else {
                    convertParam.effects = null;
                }
                // Only non-null tracks are copied, so the list can be shorter than getActiveCount;
                // with no active tracks or no manager the field is null rather than an empty list.
                if (magicFingerManager != null) {
                    if (magicFingerManager.getActiveCount() > 0) {
                        ArrayList<ParticleTrack> tracks = new ArrayList<>(magicFingerManager.getActiveCount());
                        for (int i = 0; i < magicFingerManager.getActiveCount(); i++) {
                            ParticleTrack track = magicFingerManager.getParticleTrack(i);
                            if (track != null) {
                                tracks.add(track);
                            }
                        }
                        convertParam.particleTracks = tracks;
                    } else {
                        convertParam.particleTracks = null;
                    }
                } else {
                    convertParam.particleTracks = null;
                }
                // A fresh export starts the share screen with isSaved false and read-URI
                // permission granted on the intent.
                Intent intent = new Intent(this, ShareActivity.class);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", convertParam);
                intent.putExtras(bundle);
                intent.putExtra("isSaved", false);
                SolmeLinApplication.isVideoSaved = false;
                if (videoShowView != null) {
                    resumeFromShare = true;
                    videoShowView.suspendPlayback();
                    System.gc();
                }
                startActivityForResult(intent, REQUEST_CODE_FULLSCREEN);
            }
        }
    }

    /**
     * Builds the temp folder path under external storage and creates the folder if absent; when
     * storage is not mounted it returns an empty string instead.
     */
    static String getOutputDirectory() {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + StoragePaths.tempDir;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            path = "";
        }
        return path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_editor, savedInstanceState);
    }

    @Override
    protected final void initData(Bundle savedInstanceState) {
        // After recreation the fragment manager already holds the edit panel under its class-name
        // tag, so it is looked up rather than created anew.
        if (savedInstanceState != null && editFragment == null) {
            editFragment = (EditPanelFragment) getSupportFragmentManager().findFragmentByTag(EditPanelFragment.class.getName());
        }

        if (editFragment == null) {
            editFragment = new EditPanelFragment();
        }
        firstStart = true;
    }

    @Override
    protected final void findViews() {
        rootLayout = findViewById(R.id.constraintlayout_parentview);
        toolbar = findViewById(R.id.toolbar);
        clipRecyclerView = findViewById(R.id.recylerview_album);
        menuRecyclerView = findViewById(R.id.recylerview_effect_menu);
        videoShowView = findViewById(R.id.videoshow_view);
        currentTimeText = findViewById(R.id.textview_length_current);
        totalTimeText = findViewById(R.id.textview_length);
        cancelButton = findViewById(R.id.btn_edit_chancle);
        doneButton = findViewById(R.id.btn_edit_done);
        // The play icon sits inside the preview view, so it is looked up there.
        playImage = videoShowView.findViewById(R.id.imageview_play_video);
        panelContainer = findViewById(R.id.fragment_show_panel_view);
        toolbarLayout = findViewById(R.id.constraint_toolb_view);
        exportText = findViewById(R.id.textview_export);
    }

    @Override
    protected final void initViews() {

        // Screen width and height size every bottom panel below.
        screenHeight = ScreenUtils.getScreenHeight(this);
        screenWidth = ScreenUtils.getScreenWidth(this);

        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        assert mActionBar != null;

        mActionBar.setTitle("");
        mActionBar.setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new MagicBackClickListener(this));

        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        EffectMenuAdapter adapter = new EffectMenuAdapter(this);
        adapter.setListener(this);
        menuRecyclerView.setAdapter(adapter);

        // The picked media arrive as the "video_and_image" parcelable list; without it the
        // activity is finished.
        Intent intent = getIntent();
        if (null != intent) {
            mediaItems = intent.getParcelableArrayListExtra("video_and_image");
            if (mediaItems == null) {
                finish();
            }
        }
        instaTextView = findViewById(R.id.instatext_view);
        InstaTextInit.init(this);
        // The text manager draws on the preview's sticker layer, and the preview is handed that
        // manager, so both work on the same layer.
        instaTextView.getTextStickerManager().setStickerLayer(videoShowView.getStickerView());
        videoShowView.setTextShowView(instaTextView.getTextStickerManager());
        // set  call backs
        instaTextView.setEventListener(new MagicTextCallback(this));
        instaTextView.setTextCallback(new StickerCallback2(this));
        instaTextView.setOnTextEditListener(new MagicTextCompleteCallback(this));

        // initClips creates clipManager, so it must run before bindClips and before the strip
        // receives clipManager as its item listener.
        initClips();
        bindClips();
        int iEnd = videoShowView.getDuration();
        // Shows the length as mm:ss from milliseconds, e.g. 125000 gives 02:05; minutes are not
        // wrapped, so 3725000 gives 62:05.
        totalTimeText.setText(String.format("%02d:%02d", Integer.valueOf((iEnd / 1000) / 60), Integer.valueOf((iEnd / 1000) % 60)));
        // Posted rather than run now, so it runs on a later turn of the main thread.
        videoShowView.post(new ViewWidthRunnable(this));
        videoShowView.setSizeListener(this);

        videoShowView.setStickerListener(this);
        // setup recycler views
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        clipRecyclerView.setLayoutManager(linearLayoutManager);
        CenteredItemDecoration centeredItemDecoration = new CenteredItemDecoration();
        clipRecyclerView.addItemDecoration(centeredItemDecoration);
        clipRecyclerView.addOnScrollListener(new VideoRecyclerScrollListener2());
        clipRecyclerView.setItemListener(clipManager);
        PlaybackControlListener playbackControlListener = new PlaybackControlListener(this);
        clipRecyclerView.setListener(playbackControlListener);
        ResourceListAdapter clipAdapter = new ResourceListAdapter(this, mediaItems);
        clipAdapter.setListener(new FragmentToggleListener(this));
        clipRecyclerView.setAdapter(clipAdapter);

        playImage.setImageDrawable(getResources().getDrawable(R.drawable.v2_icon_edit_preview_play));

        videoShowView.setOnClickListener(new ClipClickListener(this));

        // setup the fragment

        if (!editFragment.isAdded()) {
            // Added hidden with its class name as tag, the same tag initData searches after
            // recreation; the isAdded check keeps a restored fragment from being added twice.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_show_panel_view, editFragment, EditPanelFragment
                    .class.getName()).hide(editFragment).commit();
        }

        editFragment.setActionListener(this);

        OnlineMusicLoader onlineMusicLoader = new OnlineMusicLoader();
        onlineMusicLoader.refreshIfExpired(this);
        exportText.setOnClickListener(new ExportClickListener(this));
        cancelButton.setOnClickListener(new ConfirmClickListener(this));
        doneButton.setOnClickListener(new MagicClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (stickerBarView != null) {
            stickerBarView.refresh();
        }

        // Only on return from the share screen: music is reapplied and played, clipManager is
        // created if it was released, and with any clips the preview stops and a refresh runs 50
        // ms later.
        if (resumeFromShare) {
            resumeFromShare = false;
            if (musicPath != null && videoShowView != null) {
                videoShowView.setMusic(musicPath, musicStart, musicEnd);

                videoShowView.play();
            }

            if (clipManager == null) {
                clipManager = new ClipManager();
            }

            if (clipManager.getClipCount() > 0) {
                if (videoShowView != null) {
                    videoShowView.stop();
                }
                handler.postDelayed(new MainRefreshTask(this), 50);
            }
        }
        // This refresh is posted one second after every resume, share screen or not.
        handler.postDelayed(new ViewRefreshTask(this), 1000);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the preview and clip manager first, then deletes the plain files in the temp
        // folder, leaving subfolders, or creates the folder if missing; any failure there is only
        // logged so teardown continues.
        if (null != videoShowView) {
            videoShowView.release();
        }
        if (clipManager != null) {
            clipManager.release();
            clipManager = null;
        }
        try {
            File sdCardDir = new File(StoragePaths.tempPath);
            if (sdCardDir.exists()) {
                File[] filelist = sdCardDir.listFiles();
                for (int i = 0; i < filelist.length; i++) {
                    if (filelist[i].isFile()) {
                        new File(filelist[i].getPath()).delete();
                    }
                }
            } else {
                sdCardDir.mkdirs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
        // The sticker entries are cleared after super.onDestroy, followed by the sticker panel,
        // the thumbnail job and the strip adapter's cache.
        if (stickerManager != null) {
            stickerManager.clear();
        }

        if (stickerView != null) {
            stickerView.release();
        }

        if (disposable != null) {
            disposable.dispose();
        }

        if (clipRecyclerView != null) {
            ResourceListAdapter adapter = (ResourceListAdapter) clipRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.clearCache();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer at a time: the first-run guide overlay, then any bottom panel,
        // then the shown edit fragment; only when none is open does it ask to leave, with a
        // message chosen by saved.
        if (guideView != null && rootLayout != null) {
            rootLayout.removeView(guideView);
            guideView = null;
            return;
        }

        // More than one child, or a single child that is not the fragment's view, means a bottom
        // panel is open; clearPanels removes it and keeps the fragment's view.
        if (panelContainer.getChildCount() > 0) {
            if (panelContainer.getChildCount() != 1) {
                clearPanels();
                return;
            } else {
                if (panelContainer.getChildAt(0) != editFragment.getView()) {
                    clearPanels();
                    return;
                }
                if (!editFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().hide(editFragment).commit();
                    return;
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_notice);
        if (saved) {
            builder.setMessage(R.string.sure_to_exit);
        } else {
            builder.setMessage(R.string.want_to_exit);
        }

        builder.setPositiveButton(R.string.ok, new DialogFinishListener(this));
        builder.setNegativeButton(R.string.cancel, new DismissDialogClickListener(this));
        builder.show();
    }

    @Override
    public void onEditClick(View view) {
        // Playback is paused before the edit fragment is shown over the panels.
        if (videoShowView.isPlaying()) {
            videoShowView.pause();
        }

        getSupportFragmentManager().beginTransaction().show(editFragment).commit();
    }

    @Override
    public void onFilterClick(View view) {
        // An existing bar is torn down by clearPanels, which releases and nulls it, so a new bar
        // is always built below and preselected with the first clip's filter when it has one.
        if (filterBar != null) {
            clearPanels();
        }

        if (filterBar == null) {
            filterBar = new BottomFilterBar(this);
            if (clipManager != null && clipManager.getClipCount() > 0) {
                FilterEffect clipEffect = clipManager.getClipAt(0).filterRes;

                if (clipEffect != null) {
                    filterBar.selectFilter(clipEffect);
                }
            }
            filterBar.setListener(new FilterSelectListener(this));
        }
        // Panel height is screen height minus screen width minus 48 dp, e.g. 1920 - 1080 - 144 =
        // 696 px at density 3.
        panelContainer.addView(filterBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth - ScreenUtils.dpToPx(this, 48)));
    }

    // Music selection
    @Override
    public void onMusicClick(View view) {
        // A new control bar is built on every tap and added without clearing other panels; its
        // volume slider starts from the preview's current video volume.
        musicBar = new MusicControlBar(this);
        float fMusicVolume = 1.0f;
        if (videoShowView != null) {
            fMusicVolume = videoShowView.getVideoVolume();
            videoShowView.pause();
        }

        if (null != musicPath) {
            if (null != musicBar) {
                // The label is the stored title, else the file name after the last slash with its
                // extension kept, e.g. "/sdcard/a/song.mp3" gives "song.mp3"; a slash only at
                // index 0 or at the end leaves it empty.
                String musicName = "";
                int lastIndex = musicPath.lastIndexOf("/");

                if (musicTitle != null) {
                    musicName = musicTitle;
                } else if (lastIndex > 0 && lastIndex < (musicPath.length() - 1)) {
                    musicName = musicPath.substring((lastIndex + 1), musicPath.length());
                }
                musicBar.setMusicInfo(0, 0, 0, 0, musicName, 1.0f, 1.0f);
                musicBar.setMusicSelected(true);
            }
            int progress_vol;
            // The volume is halved onto the 0..100 scale, capped at 50, so 0.4 shows as 20 and
            // 1.0 as 50. Without music the volume maps straight to 0..100, so 0.4 shows as 40.
            if (fMusicVolume > 1.0) {
                progress_vol = 50;
            } else {
                progress_vol = (int) (100f * fMusicVolume / 2f);
            }
            musicBar.setProgress(progress_vol);
        } else {
            int progress_vol = (int) (fMusicVolume * 100.0);
            musicBar.setProgress(progress_vol);
        }

        musicBar.setListener(new MusicSelectListener(this));
        panelContainer.addView(musicBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth - ScreenUtils.dpToPx(this, 48)));
    }

    @Override
    public void onEffectClick(View view) {
        // The effect list is created on first use; with effects present the applied list opens,
        // otherwise the effect picker.
        if (effectList == null) {
            effectList = new EffectList();
        }

        if (effectList.getCount() > 0) {
            showEffectListView();
        } else {
            showEffectView();
        }
    }

    final void showEffectListView() {
        clearPanels();
        if (effectListView == null) {
            effectListView = new BottomEffectListView(this);
        }
        effectListView.applyEffect(effectList);
        // The preview duration, or 100 when there is no preview, picks the selection; the preview
        // then receives the list so it renders the effects.
        int iEnd = videoShowView != null ? videoShowView.getDuration() : 100;
        effectListView.selectEffect(iEnd);
        effectListView.setSecondListener(new MagicToolbarCallback(this));
        effectListView.setEffectOption(new EffectAdjustListener(this));
        effectListView.applyEffect(effectList);
        effectListView.release();
        videoShowView.setEffect(effectList);
        panelContainer.addView(effectListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth - ScreenUtils.dpToPx(this, 48)));
    }

    final void showEffectView() {
        clearPanels();
        if (effectView == null) {
            effectView = new BottomEffectView(this);
            effectView.setListener(new EffectSelectCallback(this));
        }
        panelContainer.addView(effectView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth - ScreenUtils.dpToPx(this, 48)));
    }

    @Override
    public void onGifClick(View view) {
        // With any kind-3 entries the panel opens on their page, otherwise the gif library opens
        // directly.
        selectedId = -1;
        if (stickerManager == null) {
            stickerManager = StickerList.getInstance();
        }

        if (videoShowView != null) {
            videoShowView.setStickerList(stickerManager);
        }

        if (stickerManager.count(3) > 0) {
            showStickerPanel(3);
        } else {
            openGifLibrary();
        }
    }

    final void openGifLibrary() {
        // At most 20 gif entries are allowed; below that the library gets the distinct source
        // paths already in use, deduplicated by the set, under the "used" extra.
        int num = stickerManager.count(3);

        if (num >= 20) {
            Toast.makeText(this, R.string.warn_alert_gif_number_limit, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, GifLibraryActivity.class);
            Set<String> gifSet = new HashSet<>();

            for (int i = 0; i < num; i++) {
                StickerEntry entry = stickerManager.getAt(i, 3);
                SingleStickerRes res = entry.singleRes;
                if (res != null && res instanceof GifSticker) {
                    String gid = ((GifSticker) res).getSourcePath();

                    gifSet.add(gid);
                }
            }

            intent.putExtra("used", gifSet.toArray(new String[gifSet.size()]));
            startActivityForResult(intent, GIF_REQUEST_CODE);
        }
    }

    /**
     * Reads "fileType", default 0, and "filePath"; the new entry takes the sticker resource's id
     * so findById can map the drawn sticker back to it, and the panel opens on the gif page even
     * if creation returned null.
     */
    private void onGifSelected(Intent data) {
        int fileType;

        fileType = data.getIntExtra("fileType", 0);
        String path = data.getStringExtra("filePath");
        if (path != null) {
            SingleStickerRes res = videoShowView.createSticker(fileType, path);

            if (stickerManager != null && res != null) {
                saved = false;
                StickerEntry entry = new StickerEntry();
                entry.id = res.id;
                entry.singleRes = res;
                entry.kind = 3;
                stickerManager.add(entry);
            }

            showStickerPanel(3);
        }
    }

    @Override
    public void onStickerClick(View view) {
        // Other panels are cleared first; with kind-1 entries present the panel opens on that
        // page, otherwise the sticker picker bar.
        selectedId = -1;
        if (stickerManager == null) {
            stickerManager = StickerList.getInstance();
        }

        if (videoShowView != null) {
            videoShowView.setStickerList(stickerManager);
        }

        clearPanels();
        if (stickerManager.count(1) > 0) {
            showStickerPanel(1); // show the sticker panel
        } else {
            showStickerBar(); // show the sticker bar
        }
    }

    final void showStickerPanel(int pagePos) {

        // Refills the panel from the requested kind and re-registers its listeners on every call
        // but adds the view only once; its height is screen height minus width, without the 48 dp
        // the other panels subtract.
        if (stickerView == null) {
            stickerView = new BottomStickerView(this);
            if (stickerManager == null) {
                stickerManager = StickerList.getInstance();
            }
        }
        stickerType = pagePos;
        stickerView.addSticker(stickerManager, stickerType);
        stickerView.setListener(new MagicPanelCallback(this));
        int iEnd = videoShowView != null ? videoShowView.getDuration() : 0;
        stickerView.setDuration(iEnd);
        stickerView.setStickerOption(new TimeSeekListener(this));


        boolean bExist = false;
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            if (panelContainer.getChildAt(i) == stickerView) {
                bExist = true;
            }
        }

        if (!bExist) {
            ViewGroup.LayoutParams stickerPanelParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth);
            panelContainer.addView(stickerView, stickerPanelParams);
        }
        panelContainer.bringChildToFront(stickerView);
    }
    /**
     * Built once; selection on the sticker layer is cleared only at that first build. Height is
     * 11/18 of screen width, e.g. 1080 gives 660.
     */
    final void showStickerBar() {
        if (stickerBarView == null) {
            stickerBarView = new XlbStickerBarView(this);

            videoShowView.getStickerView().clearSelection();
            stickerBarView.setResourceTag("instalens");
            stickerBarView.setOnStickerSelectListener(new StickerSelectCallback(this));
            stickerBarView.setOnCloseListener(new StickerBarCloseListener(this));
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stickerBarView.getLayoutParams();
        int height = (int) (ScreenUtils.getScreenWidth(this) * 11.0f / 18.0f);

        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }

        stickerBarView.setLayoutParams(params);
        // params is the same object the view holds, so the gravity and margin set here are in it
        // when addView uses it.
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = ScreenUtils.dip2px(this, 0.0f);
        if (panelContainer.indexOfChild(stickerBarView) < 0) {
            panelContainer.addView(stickerBarView, params);
        }
        panelContainer.bringChildToFront(stickerBarView);
    }

    final void clearPanels() {
        // Hides the edit buttons, detaches the shared magic preview, releases the filter bar and
        // drops the music bar reference before removing every container child except the edit
        // fragment's view.
        setEditButtonsVisibility(View.GONE);

        if (magicView != null && magicPreviewView != null) {
            magicView.removeView(magicPreviewView);
        }
        if (filterBar != null) {
            filterBar.release();
            filterBar = null;
        }
        if (musicBar != null) {
            musicBar = null;
        }
        // The loop runs backwards so each removal does not shift the indices still to visit.
        for (int i = panelContainer.getChildCount() - 1; i >= 0; i--) {
            if (panelContainer.getChildAt(i) != editFragment.getView()) {
                panelContainer.removeViewAt(i);
            }
        }
    }

    public final void setEditButtonsVisibility(int visibility) {
        // Both buttons change together, and only when both were found.
        if (doneButton != null && cancelButton != null) {
            cancelButton.setVisibility(visibility);
            doneButton.setVisibility(visibility);
        }
    }


    @Override
    public void onMagicClick(View view) {
        // Shows the edit buttons that clearPanels hides, builds a new magic panel around the
        // reused preview and routes the preview's magic effect through magicFingerManager.
        setEditButtonsVisibility(View.VISIBLE);
        if (magicFingerManager == null) {
            magicFingerManager = MagicFingerManager.getInstance();
        }
        magicView = new BottomMagicView(this);

        if (magicPreviewView == null) {
            magicPreviewView = new MagicPreviewView(this);
        }

        magicPreviewView.setListener(new MagicProgressListener(this));
        // Drops any preview view already in the new panel before the shared one is added.
        for (int i = 0; i < magicView.getChildCount(); i++) {
            if (magicView.getChildAt(i) instanceof MagicPreviewView) {
                magicView.removeViewAt(i);
            }
        }
        magicView.addContentView(magicPreviewView);
        magicView.setListener(new MagicSelectListener(this));
        videoShowView.setMagicEffect(magicFingerManager);
        panelContainer.addView(magicView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth - ScreenUtils.dpToPx(this, 48)));

        // The guide overlay is shown once; the "is_used" flag in the "magic_guide" preferences
        // stops it afterwards.
        SharedPreferences pref = getSharedPreferences("magic_guide", MODE_PRIVATE);

        if (!pref.getBoolean("is_used", false)) {
            guideView = new GuideView(this);
            guideView.setListener(new OverlayRemoveListener(this));
            rootLayout.addView(guideView);
            // The id is set before cloning because ConstraintSet.clone needs an id on every child;
            // the four parent connections stretch the guide over the whole root layout.
            guideView.setId(View.generateViewId());
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);

            constraintSet.connect(guideView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(guideView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(guideView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(guideView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            constraintSet.applyTo(rootLayout);

            pref.edit().putBoolean("is_used", true).apply();
        }
        // Preview frames load only when the first clip is of type 0, which initClips uses for
        // videos; an image-first timeline loads none.
        if (clipManager != null) {
            InputRes inputRes = clipManager.getClipAt(0);
            if (null != inputRes && inputRes.type == 0) {
                magicPreviewView.loadFrames(inputRes.path, inputRes.duration);
            }
        }

    }

    @Override
    public void onBorderClick(View view) {
        BottomBorderBar borderBar = new BottomBorderBar(this);
        if (videoShowView != null) {
            // Scale mode picks the selected ratio: 1 gives getAspectRatioType(2, 0, 0), 2 gives
            // (1, 0, 0), 3 and 7 use the source size, 6 uses 16:9, any other mode 0; modes 1 and 2
            // reset ratioWidth and ratioHeight to 0, other unlisted modes leave them.
            int type = videoShowView.getScaleMode();
            int ratioType;
            if (type == 1) {
                ratioWidth = 0;
                ratioHeight = 0;
                ratioType = BottomBorderBar.getAspectRatioType(2, 0, 0);
            } else {
                ratioType = 0;
            }
            if (type == 2) {
                ratioWidth = 0;
                ratioHeight = 0;
                ratioType = BottomBorderBar.getAspectRatioType(1, 0, 0);
            }
            if (type == 3) {
                ratioWidth = videoShowView.getSourceWidth();
                ratioHeight = videoShowView.getSourceHeight();
                ratioType = BottomBorderBar.getAspectRatioType(0, ratioWidth, ratioHeight);
            }
            if (type == 6) {
                ratioWidth = 16;
                ratioHeight = 9;
                ratioType = BottomBorderBar.getAspectRatioType(0, 16, 9);
            } else if (type == 7) {
                ratioWidth = videoShowView.getSourceWidth();
                ratioHeight = videoShowView.getSourceHeight();
                ratioType = BottomBorderBar.getAspectRatioType(0, ratioWidth, ratioHeight);
            }

            borderBar.updateMode(borderIndex, ratioType);
        }
        borderBar.setCallback(new BorderBarListener(this, borderBar));
        panelContainer.addView(borderBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth
                - ScreenUtils.dpToPx(this, 48)));
    }

    @Override
    public void onTextClick(View view) {
        // With kind-2 entries present the panel opens on that page, otherwise a new text is added
        // directly.
        selectedId = -1;

        if (stickerManager == null) {
            stickerManager = StickerList.getInstance();
        }
        if (videoShowView != null) {
            videoShowView.setStickerList(stickerManager);
        }

        if (stickerManager.count(2) > 0) {
            showStickerPanel(2);
        } else if (instaTextView != null) {
            instaTextView.addText();
        }
    }

    // Removes a sticker and refreshes the sticker panel.
    @Override
    public final void onStickerDeleted(int itemId) {
        // Any sticker removal means the video has to be exported again.
        saved = false; // the video has to be exported again
        if (stickerManager != null) {
            StickerEntry entry = stickerManager.findById(itemId);

            if (entry != null) {
                // The kind is read before removal because the entry can no longer be found
                // afterwards; the panel is then refilled with that kind's page.
                int _itemType = entry.kind;
                stickerManager.removeById(itemId);
                if (stickerView != null) {
                    stickerView.addSticker(stickerManager, _itemType);
                }
            }
        }
    }

    @Override
    public final void onEditStart() {
    }

    @Override
    public final void onEditEnd() {
        // Any finished sticker edit makes the last export stale.
        saved = false;
    }

    @Override
    public final void onStickerSelected(int itemId) {
        // A tapped sticker pauses playback and opens the panel on its kind; ids with no entry are
        // ignored.
        if (stickerManager != null) {
            StickerEntry entry = stickerManager.findById(itemId);
            if (entry != null) {
                videoShowView.pause();
                showStickerPanel(entry.kind);
            }
        }
    }

    /**
     * Videos become type 0 clips covering their whole length at full volume over a blurred black
     * background; other items become type 1 image clips of 1000 ms scaling from 1.0 to 1.05 while
     * moving about -0.025 on both axes. Null items are skipped; an empty list or zero total
     * duration shows the format warning and finishes.
     */
    private void initClips() {
        List<LHHMediaItemRes> list = this.mediaItems;
        if (list != null && list.size() > 0) {
            TransitionManager.init(getApplicationContext());
            new Random(System.currentTimeMillis());
            List<InputRes> inputEntryList = new ArrayList<>();
            for (LHHMediaItemRes item : list) {
                if (item != null) {
                    if (item instanceof LHHVideoMediaItem) {
                        InputRes addInputEntry = new InputRes();
                        addInputEntry.path = item.getPath();
                        addInputEntry.type = 0;
                        addInputEntry.startTime = 0;
                        addInputEntry.endTime = ((LHHVideoMediaItem) item).getDuration();
                        addInputEntry.width = ((LHHVideoMediaItem) item).getWidth();
                        addInputEntry.height = ((LHHVideoMediaItem) item).getHeight();
                        addInputEntry.orientation = ((LHHVideoMediaItem) item).getRotation();
                        addInputEntry.duration = (int) ((LHHVideoMediaItem) item).getDuration();
                        addInputEntry.rotation = ((LHHVideoMediaItem) item).getRotation();
                        addInputEntry.transition = null;
                        addInputEntry.volume = 1.0f;
                        addInputEntry.mode = 1;
                        addInputEntry.blurEnabled = true;
                        addInputEntry.backgroundColor = 0xff000000;
                        addInputEntry.blurRadius = 0x10;
                        addInputEntry.mediaItem = (LHHVideoMediaItem) item;
                        inputEntryList.add(addInputEntry);
                    } else {
                        InputRes inputRes = new InputRes();
                        inputRes.type = 1;
                        ((VideoImageRes) inputRes).mediaItem = (LHHImageMediaItem) item;
                        inputRes.durationMs = 1000;
                        inputRes.animStart = 1.0f;

                        PointF startPosition = new PointF(0.0f, 0.0f); // start
                        inputRes.translation = startPosition;

                        float startScale = 1.000f; // start scale
                        inputRes.animEnd = startScale + 5.0f * 1f / 100f;

                        PointF endPosition = new PointF(-0.024999976f,
                                -0.024999976f); // end position
                        inputRes.endPosition = endPosition;

                        inputRes.transition = null;
                        inputEntryList.add(inputRes);
                    }
                }
            }
            clipManager = new ClipManager(inputEntryList);
            // Thumbnail size is a quarter of the screen width less 40 px, e.g. (1080 - 40) / 4 =
            // 260, and frames are cached at 720 by 720.
            clipManager.setIconSize((ScreenUtils.getScreenWidth(this) - 40) / 4);

            clipManager.setCacheSize(720, 720);
            if (clipManager.calcDuration() <= 0) {
                Toast.makeText(this, R.string.warn_parse_format_error, Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            Toast.makeText(this, R.string.warn_parse_format_error, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Hands the clip manager to the preview view.
     */
    final void bindClips() {
        if (videoShowView != null) {
            videoShowView.setResourceList(clipManager);
        }
    }

    @Override
    public final void onPlayStateChanged(boolean pause) {
    }

    @Override
    public final void onTimeUpdate(int clipId, int nStart, int nEnd,
                                     float fSoundTrackVolumeLeft, float fSoundTrackVolumeRight) {
        // Refreshes the music bar only while music is set and the bar is open. The label is the
        // stored title, or the file name cut at the first .mp3, .MP3, .WAV, .wav, .aac or .AAC,
        // tried in that order, e.g. "/music/beat.MP3" gives "beat"; other extensions stay.
        if (musicPath != null && musicBar != null) {

            String musicName = "";
            int lastIndex = musicPath.lastIndexOf("/");
            if (musicTitle != null) {
                musicName = musicTitle;
            } else if (lastIndex > 0 && (lastIndex < (musicPath.length() - 1))) {
                musicName = musicPath.substring((lastIndex + 1), musicPath.length());
                int index = musicName.indexOf(".mp3");
                if (index > 0) {
                    musicName = musicName.substring(0, index);
                } else {
                    index = musicName.indexOf(".MP3");
                    if (index > 0) {
                        musicName = musicName.substring(0, index);
                    } else {
                        index = musicName.indexOf(".WAV");
                        if (index > 0) {
                            musicName = musicName.substring(0, index);
                        } else {
                            index = musicName.indexOf(".wav");
                            if (index > 0) {
                                musicName = musicName.substring(0, index);
                            } else {
                                index = musicName.indexOf(".aac");
                                if (index > 0) {
                                    musicName = musicName.substring(0, index);
                                } else {
                                    index = musicName.indexOf(".AAC");
                                    if (index > 0) {
                                        musicName = musicName.substring(0, index);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            if (musicBar != null) {
                musicBar.setMusicInfo(clipId, nStart, nEnd, 100, musicName,
                        fSoundTrackVolumeLeft, fSoundTrackVolumeRight);
            }
        }
    }

    @Override
    public final void onProgress(int timeMs) {
        // The clip index falls back to 0 without a preview; e.g. with 9000 ms in total a report of
        // 9040 ms shows 9000 while the raw 9040 is passed too.
        int index = videoShowView != null ? videoShowView.getClipIndex() : 0;
        // Times past the total duration are clamped to clipManager.totalDuration. The view update is
        // posted with runOnUiThread so this callback can be called from any thread.
        final int _pos = timeMs > clipManager.calcDuration() ? clipManager.totalDuration : timeMs;
        runOnUiThread(
                new ProgressUpdateRunnable(this, _pos, timeMs, index));
    }

    @Override
    public final void onPreviewSizeChanged(int index, int clipIndex) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the timeline had become empty, stale stickers and the sticker panel are dropped and
        // the preview is reset before the new media arrive.
        if (requestCode == REQUEST_ADD_RES) {
            if (resultCode == RESULT_OK) {
                List<InputRes> clipList = clipManager.getClips();
                if (clipList != null) {
                    if (clipList.size() == 0) {
                        if (null != videoShowView) {
                            videoShowView.clearStickers();
                            videoShowView.stop();
                        }
                        if (stickerManager != null) {
                            stickerManager.clear();
                        }

                        if (stickerView != null) {
                            stickerView = null;
                        }
                        videoShowView.seekTo(0);
                    }
                }
                // New items go to the strip adapter and, in the same order, into clipManager as
                // clips built as in initClips; if the strip held exactly one item before, the
                // preview and strip return to the start.
                List<LHHMediaItemRes> medias = data.getParcelableArrayListExtra("video_and_image");
                if (medias != null) {
                    ResourceListAdapter adapter = (ResourceListAdapter) clipRecyclerView.getAdapter();
                    int curItemCount = adapter.getItemCount();
                    adapter.addItems(medias);

                    if (curItemCount == 1) {
                        videoShowView.seekTo(0);
                        clipRecyclerView.scrollToPosition(0);
                        clipRecyclerView.scrollOffset = 0;

                        // All terms are zero, so the label reads 00:00.
                        currentTimeText.setText(String.format("%02d:%02d", Integer.valueOf(((0 / 1000) / 60) % 60), Integer.valueOf((0 / 1000) % 60)));
                    }

                    if (null == medias || null == clipManager) {
                    } else {
                        TransitionManager.init(getApplicationContext());
                        new Random(System.currentTimeMillis());

                        for (LHHMediaItemRes item : medias) {

                            if (item != null) {
                                if (item instanceof LHHVideoMediaItem) {
                                    InputRes addInputEntry = new InputRes();
                                    addInputEntry.path = item.getPath();
                                    addInputEntry.type = 0;
                                    addInputEntry.startTime = 0;
                                    addInputEntry.endTime = ((LHHVideoMediaItem) item)
                                            .getDuration();
                                    addInputEntry.width = ((LHHVideoMediaItem) item)
                                            .getWidth();
                                    addInputEntry.height = ((LHHVideoMediaItem) item)
                                            .getHeight();
                                    addInputEntry.orientation = ((LHHVideoMediaItem) item)
                                            .getRotation();
                                    addInputEntry.duration = (int) ((LHHVideoMediaItem) item)
                                            .getDuration();
                                    addInputEntry.rotation = ((LHHVideoMediaItem) item)
                                            .getRotation();
                                    addInputEntry.transition = null;
                                    addInputEntry.volume = 1.0f;
                                    addInputEntry.mode = 1;
                                    addInputEntry.blurEnabled = true;
                                    addInputEntry.backgroundColor = 0xff000000;
                                    addInputEntry.blurRadius = 0x10;
                                    addInputEntry.mediaItem = (LHHVideoMediaItem) item;
                                    clipManager.appendClip(addInputEntry);

                                } else {
                                    InputRes inputRes = new InputRes();
                                    inputRes.type = 1;
                                    ((VideoImageRes) inputRes).mediaItem = (LHHImageMediaItem) item;
                                    inputRes.durationMs = 1000;
                                    inputRes.animStart = 1.0f;

                                    PointF startPosition = new PointF(0.0f, 0.0f); // start position
                                    inputRes.translation = startPosition;

                                    float startScale = 1.000f; // start scale
                                    inputRes.animEnd = startScale + 5.0f * 1f / 100f;

                                    PointF endPosition = new PointF(-0.024999976f,
                                            -0.024999976f); // end position
                                    inputRes.endPosition = endPosition;

                                    inputRes.transition = null;
                                    clipManager.appendClip(inputRes);
                                }
                            }
                        }
                    }

                    // The total is recomputed after appending so the length label matches, and the
                    // received list is cleared afterwards.
                    clipManager.updateDuration();
                    int iEnd = clipManager.calcDuration();
                    totalTimeText.setText(String.format("%02d:%02d", Integer.valueOf((iEnd / 1000) / 60), Integer.valueOf((iEnd / 1000) % 60)));
                    medias.clear();
                }
            }
        } else if (requestCode == MUSIC_REQUEST_CODE) {
            if (resultCode == RESULT_OK && null != data) {

                // The title is stored first so the music labels prefer it over the file name; a
                // missing "endTime" arrives as 0.
                musicTitle = data.getStringExtra("musicTitle");

                applyMusic(data.getStringExtra("filePath"), data.getIntExtra("startTime", 0),
                        data.getIntExtra("endTime", 0));
                if (musicBar != null) {
                    musicBar.setMusicSelected(true);
                }

            }
        } else if (requestCode == REQUEST_CODE_FULLSCREEN) {
            // Cleared whatever the share screen returns, so beginSaveVideo can run again.
            saving = false;
            if (resultCode == RES_CODE_FINISH) {
                this.finish();
            } else if (resultCode == RES_CODE_EXPORTED) {
                if (data != null) {
                    // A missing extra counts as not saved; the preview then redraws its current
                    // frame.
                    saved = data.getBooleanExtra("isSaved", false);
                    if (debug)
                        Log.i(TAG, "----------onActivityResult---------isSaved:" + saved);
                }
                if (videoShowView != null) {
                    videoShowView.renderFrame();
                }
            }
        } else if (requestCode == GIF_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Log.i(TAG, "onActivityResult: get data from gifLibrary");
                    // Only an OK result with data adds a gif; a cancelled library changes nothing.
                    onGifSelected(data);
                } else {
                    Log.i(TAG, "onActivityResult: no data from gifLibrary");
                }
            }
        }
    }

    @Override
    public void onEditBackClick(View view) {
        getSupportFragmentManager().beginTransaction().hide(editFragment).commit();
    }

    public void onEditCutClick(View view) {
        InputRes clip;
        // Only video clips, type 0, can be trimmed; for others one Toast is reused so repeated
        // taps update it instead of stacking new ones.
        int nIdx = clipRecyclerView
                .getCurrentItemOffset();
        ResourceListAdapter media = (ResourceListAdapter) clipRecyclerView.getAdapter();
        clip = clipManager.getClipAt(nIdx);
        if (null == clip || clip.type != 0) {
            if (null == toast)
                toast = Toast.makeText(this, "Sorry, now it does not support pictures", Toast.LENGTH_SHORT);
            else
                toast.setText("Sorry, now it does not support pictures");

            toast.show();

        } else {
            BottomEditCutBar cutBar = new BottomEditCutBar(this);
            // The cut bar gets the current trimmed length, e.g. start 2000 and end 9000 give 7000,
            // plus the start and end labels.
            int nDuration = (int) (clip.endTime - clip.startTime);
            cutBar.setPosition((int) (nDuration));
            cutBar.updateTimeLabels((int) clip.startTime, (int) clip.endTime);
            cutBar.setListener(new TrimRangeListener(this, clip, media, nIdx));
            panelContainer.addView(cutBar, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth
                    - ScreenUtils.dpToPx(this, 48)));
            // Stops the previous thumbnail job before starting the next; frames are made on the
            // computation scheduler and delivered to the bar on the main thread.
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = io.reactivex.Observable.create(new ThumbnailGenerator(this, clip)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BottomBarBitmapListener(this, cutBar));
        }
    }

    public void onEditCopyClick(View view) {
        InputRes clip;
        int nIdx = clipRecyclerView
                .getCurrentItemOffset();
        ResourceListAdapter media = (ResourceListAdapter) clipRecyclerView.getAdapter();
        int itemCount = media.getItemCount();
        // With one item or fewer nothing happens; otherwise the strip item and its clip copy are
        // both inserted at the same index, next to the original.
        if (itemCount <= 1) {
        } else {
            media.insertItem(nIdx, media.getItem(nIdx));
            clip = clipManager.getClipAt(nIdx);
            if (clip != null) {
                InputRes copy = clip.copy();
                clipManager.insertClipAt(copy, nIdx);
            }

            clipManager.updateDuration();
            int iEnd = clipManager.calcDuration();
            totalTimeText.setText(String.format("%02d:%02d", Integer.valueOf((iEnd / 1000) / 60), Integer.valueOf((iEnd / 1000) % 60)));
            saved = false; // When click export. It could
            // export again.
        }
    }

    @Override
    public void onEditFlipVClick(View view) {

        InputRes clip;

        int nIdx = clipRecyclerView
                .getCurrentItemOffset();
        clipRecyclerView.getAdapter();
        clip = clipManager.getClipAt(nIdx);
        if (clip != null) {
            boolean bH = clip.flipHorizontal;
            boolean bV = clip.flipVertical;
            // Rotation is first brought into 0..359, e.g. -90 becomes 270 and 450 becomes 90.
            int nDegree = clip.rotation;
            while (nDegree < 0) {
                nDegree = nDegree + 360;
            }
            while (nDegree >= 360) {
                nDegree = nDegree - 360;
            }
            // When orientation plus rotation, modulo 360, is 90 or 270 the picture is shown sideways, so a flip
            // along the screen axis toggles the other stored flag. For example, orientation 0 with
            // rotation 90 makes a vertical flip set flipHorizontal.
            if ((clip.orientation + nDegree) % 360 == 90
                    || (nDegree + clip.orientation) % 360 == 270) {
                bH = !bH;
            } else {
                bV = !bV;
            }

            clip.flipVertical = bV;
            clip.flipHorizontal = bH;

            if (videoShowView != null) {
                // Re-seeks to the current position so the flip shows without moving playback.
                videoShowView.seekTo(videoShowView.getCurrentPosition());
            }

            saved = false; // When click export. It could
            // export again.
        }
    }

    @Override
    public void onEditFlipHClick(View view) {
        InputRes clip;
        int nIdx = clipRecyclerView
                .getCurrentItemOffset();
        clipRecyclerView.getAdapter();
        clip = clipManager.getClipAt(nIdx);
        if (clip != null) {
            boolean bH = clip.flipHorizontal;
            boolean bV = clip.flipVertical;
            int nDegree = clip.rotation;
            while (nDegree < 0) {
                nDegree = nDegree + 360;
            }
            while (nDegree >= 360) {
                nDegree = nDegree - 360;
            }
            // Same as onEditFlipVClick with the flags swapped: e.g. orientation 90 with rotation 0
            // turns a horizontal flip into a flipVertical toggle.
            if ((clip.orientation + nDegree) % 360 == 90
                    || (nDegree + clip.orientation) % 360 == 270) {
                bV = !bV;
            } else {
                bH = !bH;
            }

            clip.flipVertical = bV;
            clip.flipHorizontal = bH;

            if (videoShowView != null) {
                videoShowView.seekTo(videoShowView.getCurrentPosition());
            }

            saved = false; // When click export. It could
            // export again.
        }

    }

    @Override
    public void onEditRotateClick(View view) {
        InputRes clip;
        int nIdx = clipRecyclerView
                .getCurrentItemOffset();
        clipRecyclerView.getAdapter();
        clip = clipManager.getClipAt(nIdx);
        if (clip != null) {
            // Adds a quarter turn and wraps, so 270 becomes 0; the re-seek and saved reset below
            // run even when no clip is found.
            int nRot = clip.rotation;
            nRot = nRot + 90;
            while (nRot < 0) {
                nRot = nRot + 360;
            }
            while (nRot >= 360) {
                nRot = nRot - 360;
            }
            clip.rotation = nRot;
        }
        if (videoShowView != null) {
            videoShowView.seekTo(videoShowView
                    .getCurrentPosition());
        }

        saved = false; // When click export. It could export again.
    }

    public void onEditDeleteClick(View view) {
        InputRes clip;

        int nIdx = clipRecyclerView
                .getCurrentItemOffset();
        ResourceListAdapter media = (ResourceListAdapter) clipRecyclerView.getAdapter();
        // The last remaining item cannot be deleted; the whole sticker list is cleared if it holds
        // kind-1 entries, and a hint is shown.
        if (media.getItemCount() <= 1) {
            if (stickerManager != null &&
                    stickerManager.count(1) > 0) {
                stickerManager.clear();
            }
            Toast.makeText(this, "please add more", Toast.LENGTH_SHORT).show();
        } else {
            saved = false; // When click export. It could export again
            // The strip item and the clip at the same index are removed and the total recomputed.
            // Deleting the first clip, or the last one where nIdx now equals the new count, seeks
            // to 0 and resets the label; only the last-clip case scrolls the strip back.
            media.removeItem(nIdx);
            clip = clipManager.getClipAt(nIdx);
            clipManager.removeClip(clip);
            clipManager.updateDuration();
            int iEnd = clipManager.calcDuration();

            if (null != videoShowView) {
                if (0 == nIdx) {
                    videoShowView.seekTo(0);

                    clipRecyclerView.scrollOffset = 0;
                    currentTimeText.setText(String.format("%02d:%02d", Integer.valueOf(((0 / 1000) / 60) % 60), Integer.valueOf((0 / 1000) % 60)));
                } else if (nIdx == clipManager.getClipCount()) {
                    videoShowView.seekTo(0);
                    clipRecyclerView.scrollToPosition(0);
                    clipRecyclerView.scrollOffset = 0;
                    currentTimeText.setText(String.format("%02d:%02d", Integer.valueOf(((0 / 1000) / 60) % 60), Integer.valueOf((0 / 1000) % 60)));
                }
                totalTimeText.setText(String.format("%02d:%02d", Integer.valueOf((iEnd / 1000) / 60), Integer.valueOf((iEnd / 1000) % 60)));
            }
        }
    }

    final void applyMusic(String path, int startTime, int endTime) {
        // Stores the track and range so onResume can reapply them after the share screen, plays
        // with the new music, and posts a refresh 100 ms later on a Handler bound to the calling
        // thread's looper.
        musicPath = path;
        musicStart = startTime;
        musicEnd = endTime;

        if (videoShowView != null) {
            videoShowView.setMusic(path, startTime, endTime);
            videoShowView.play();
        }

        new Handler().postDelayed(new PreviewRefreshTask(this), 100);

        new File(path);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback pauses whenever the screen leaves the foreground; onResume restarts it only on
        // return from the share screen with music set.
        if (null != videoShowView) {
            videoShowView.pause();
        }

        // call MobclickAgent onPause() at last in every activity
        MobclickAgent.onPause(this);
    }
}
