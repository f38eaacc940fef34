/*
 * Runs the video editing screen. It turns the media list from the launch intent into InputRes
 * clips held by a ClipManager, which the preview view plays and the clip strip shows. Menu clicks
 * add bottom panels or show one of two fragments inside editorContainer, and removeBottomViews
 * clears the panels but leaves both fragment views in place. Results from the media picker, music
 * library, gif library and share screen come back through onActivityResult and change clips,
 * music, stickers or the saved flag. A save first runs prepareVideoSave, which builds a
 * VideoConvertParam and posts message 290 or 291 to the handler. beginSaveVideo then adds sticker,
 * gif and effect data to that param and starts ShareActivity.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.solmelin.slideshow.gif.library.GifLibraryFragment;
import com.solmelin.slideshow.gif.library.GifSelectionListener;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.slideshow.save.VideoGif;
import com.solmelin.slideshow.sticker.GifSticker;
import com.solmelin.slideshow.sticker.StickerInfo;
import com.solmelin.stickerbar.xlbsticker.stickerbar.XlbStickerBarView;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.clips.StickerListener;
import com.solmelin.videoeditor.edit.view.background.BorderEditView;
import com.solmelin.videoeditor.material.widget.WrapContentLinearLayoutManager;
import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.videoeditor.widget.PreviewTouchListener;
import com.solmelin.videoeditor.widget.VideoImageShowView;
import com.umeng.analytics.MobclickAgent;
import com.lanlario.solmelin.BaseActivity;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.application.SolmeLinApplication;
import com.lanlario.solmelin.gallery.EditorClickListener;
import com.lanlario.solmelin.gallery.MediaListAdapter;
import com.lanlario.solmelin.gallery.StyleMenuAdapter;
import com.lanlario.solmelin.music.ui.SingleGroupMusicLibraryActivity;
import com.lanlario.solmelin.recyclerhelpers.HorizontalSpacingDecoration;
import com.lanlario.solmelin.recyclerhelpers.ItemMoveCallback;
import com.lanlario.solmelin.ui.BottomEditCutBar;
import com.lanlario.solmelin.ui.BottomEffectListView;
import com.lanlario.solmelin.ui.BottomEffectView;
import com.lanlario.solmelin.ui.BottomFilterBar;
import com.lanlario.solmelin.ui.BottomStickerView;
import com.lanlario.solmelin.ui.EditToolFragment;
import com.lanlario.solmelin.ui.VideoRecyclerScrollListener;
import com.lanlario.solmelin.ui.VideoRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.zenritec.onlinemusiclibrary.music.MusicControlBar;
import org.zenritec.onlinemusiclibrary.music.MusicSelectView;
import org.zenritec.onlinemusiclibrary.music.OnlineMusicLoader;
import org.cynefen.slideshow.activity.StoragePaths;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.save.VideoImage;
import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.cynefen.slideshow.trans.TransitionManager;

/**
 * The activity implements four callback interfaces, so the gif library fragment, the preview's
 * sticker layer, the preview's time and size callbacks, and the menu adapter all report straight
 * to it. The static helpers below take the activity as an argument and read and write its fields
 * directly, which is why many fields are package-private. The helper listener and runnable classes
 * are also built with this activity.
 */
@SuppressWarnings({"ConstantConditions", "deprecation", "unchecked"})
public class MainActivity extends BaseActivity implements GifSelectionListener, StickerListener,
        PreviewTouchListener, EditorClickListener {

    private static final String TAG = "MainActivity";

    // Hosts the bottom panels and both fragments. removeBottomViews removes every child except the
    // two fragment views.
    FrameLayout editorContainer;
    EditToolFragment editToolFragment;
    private GifLibraryFragment gifLibraryFragment;
    private ConstraintLayout rootLayout;
    // Set in initViews. Most bottom panels get a height of screenHeight - screenWidth - 48dp. For
    // example, on a 1920 by 1080 screen at density 3 that is 1920 - 1080 - 144 = 696 px.
    int screenHeight;
    int screenWidth;
    // Kept so that repeated taps on an image clip in onEditClick reuse one toast and change its
    // text, instead of stacking new toasts.
    private Toast toast;
    private TextView confirmText;
    // Built by prepareVideoSave and completed by beginSaveVideo. While saved is true, both methods
    // reuse it instead of building a new one.
    VideoConvertParam convertParam;
    // The running thumbnail job started by onEditClick. It is disposed before a new job starts and
    // again in onDestroy.
    private io.reactivex.disposables.Disposable disposable;
    LHHInstaTextView3 instaTextView;
    private BottomEffectView effectView;
    // Created on the first effect click. Once it holds entries, the effect button opens the list
    // panel instead of the picker, and beginSaveVideo copies the entries into the export param.
    EffectList effectList;
    BottomEffectListView effectListView;
    XlbStickerBarView stickerBarView;
    private BorderEditView borderView;
    private String musicTitle;
    private BottomFilterBar filterBar;
    // Set whenever ShareActivity is started. onResume then restores music and rebuilds the preview
    // once and clears it, so a normal resume skips that work.
    boolean needResume;
    List<StickerImage> stickerImages;
    BottomStickerView stickerView;
    private Toolbar toolbar;
    VideoRecyclerView videoRecycler;
    // Read from the intent extra video_and_image. It feeds both initInputRes and the clip strip
    // adapter.
    private List<LHHMediaItemRes> mediaItems;
    private RecyclerView toolRecycler;
    VideoImageShowView previewView;
    private View addButton;
    TextView titleText;
    TextView durationText;
    private ImageView playIcon;
    // When true, the save path and the share result are logged.
    boolean debug = false;
    // Created by initInputRes and released and nulled in onDestroy. onResume makes an empty
    // manager if none exists, so later calls there do not hit null.
    ClipManager clipManager = null;
    // True after ShareActivity returns result 304 with isSaved set. Sticker edits, text edits and
    // new music clear it, so the next save builds a fresh param.
    boolean saved = false;
    // Set in initData. While true, prepareVideoSave waits 1050 ms before posting its message
    // instead of 50 ms. clearFirstLoad resets it.
    boolean firstLoad = false;
    int currentStep = 1;
    int lastPosition = 0;
    int lastOffset = 0;
    private int columnCount = 2;
    int retryCount = 0;
    Handler handler = new MainHandler(this);
    int editMode = EditMode.DEFAULT;
    // Holds the sticker entries, looked up by the sticker id. Gif stickers are stored with kind 3,
    // and the text button checks kind 2.
    StickerList stickerEntryManager = StickerList.getInstance();
    int selectedStickerId = -1;
    int stickerType = 1;
    int thumbColumns = 4;
    // Set by onMusicClick. removeBottomViews drops it, and onTimeUpdate only writes to it while it
    // is set.
    MusicControlBar musicBar = null;
    MusicSelectView musicSelectView = null;
    // The chosen music file and its range. They are kept so onResume can give the same music back
    // to the preview. musicEnd stays -1 until music is picked.
    String musicPath = null;
    int musicStart = 0;
    int musicEnd = -1;
    protected boolean autoPlay = true;
    // Guards beginSaveVideo. It stays true from the moment ShareActivity starts until request 258
    // returns, so a second tap cannot start a second export.
    boolean saving = false;
    // The layout MainRefreshTask2 reapplies in edit modes 3 and 4: its scale mode and source size.
    int defaultRate;
    int startOffset;
    int endOffset;

    // Request code 2. On RESULT_OK, onActivityResult reads the title, file path and range and
    // passes them to setMusic.
    static void openMusicLibrary(MainActivity activity) {
        activity.startActivityForResult(new Intent(activity, SingleGroupMusicLibraryActivity.class), 2);
    }

    // Removes the view only if its parent still holds it, then releases it and sets the field to
    // null, so calling this again does nothing.
    static void removeMusicSelectView(MainActivity activity) {
        if (activity.musicSelectView != null) {
            ViewGroup parent = (ViewGroup) activity.musicSelectView.getParent();
            if (parent != null && parent.indexOfChild(activity.musicSelectView) >= 0) {
                parent.removeView(activity.musicSelectView);
            }
            activity.musicSelectView.release();
            activity.musicSelectView = null;
        }
    }

    // Does its work only when no save is already running. A saved result with an existing param is
    // resent with isSaved true. Otherwise the param gets image overlays, gif overlays and effects
    // from the given StickerImage list and goes out with isSaved false. The else branch writes
    // into convertParam, so prepareVideoSave must have built it first. Both branches start
    // ShareActivity with request 258.
    static void beginSaveVideo(MainActivity activity, List list) {
        if (!activity.saving) {
            activity.saving = true;
            // Playback is paused before the screen hands off to the share screen.
            if (activity.previewView != null && activity.previewView.isPlaying()) {
                activity.previewView.pause();
            }
            if (activity.debug) {
                Log.i(TAG, "----------beginSaveVideo---------isSaved:" + activity.saved);
            }
            Intent intent;
            // Reuse branch: the previously exported param is sent again unchanged.
            if (activity.saved && activity.convertParam != null) {
                intent = new Intent(activity, ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", activity.convertParam);
                intent.putExtras(bundle);
                intent.putExtra("isSaved", true);
                // This static flag matches the isSaved extra on the intent in both branches.
                SolmeLinApplication.isVideoSaved = true;
                if (activity.previewView != null) {
                    // While ShareActivity runs, the preview is paused and suspended. needResume
                    // makes onResume rebuild it on return.
                    activity.needResume = true;
                    activity.previewView.pause();
                    activity.previewView.suspendPlayback();
                    System.gc();
                }
                MobclickAgent.onEvent(activity, " PageBackSave", "editor_save");
            } else {
                // First pass over the sticker list: plain image overlays. A null list sets images
                // to null.
                if (list != null) {
                    activity.convertParam.images = new ArrayList<>();
                    for (int index = 0; index < list.size(); index++) {
                        StickerImage stickerImage = (StickerImage) list.get(index);
                        if (stickerImage != null) {
                            // Only stickers whose image file exists are exported here. Stickers
                            // with no entry, or with kind 3, are skipped, because gif entries go
                            // through the second pass.
                            if (new File(stickerImage.getImagePath()).exists()) {
                                StickerEntry entry = activity.stickerEntryManager.findById(stickerImage.id);
                                if (entry == null || entry.kind == 3) {
                                    continue;
                                }
                                VideoImage image = new VideoImage();
                                image.stickerName = stickerImage.getImagePath();
                                image.x = 0;
                                image.y = 0;
                                // Times come from the entry's ratios. For a duration of 10000 with
                                // start ratio 0.2 and end ratio 0.5, the overlay runs from 2000 to
                                // 5000. Position and size are copied from the sticker as they are.
                                int duration = activity.convertParam.duration;
                                image.startTime = entry.startRatio * duration;
                                image.endTime = duration * entry.endRatio;
                                image.x = stickerImage.getX() + 0;
                                image.y = stickerImage.getY() + 0;
                                image.width = stickerImage.getWidth();
                                image.height = stickerImage.getHeight();
                                if (entry.endRatio == 1.0F) {
                                    image.endTime = activity.convertParam.duration;
                                }
                                activity.convertParam.images.add(image);
                            }
                            // The bitmap of each non-null sticker is detached and recycled,
                            // whether or not it was exported above. The sticker is left with no
                            // bitmap afterwards.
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
                    activity.convertParam.images = null;
                }
                // Second pass over the same list: gif overlays. Each uses its GifSticker's source
                // path and type instead of an image file.
                if (list != null) {
                    activity.convertParam.gifs = new ArrayList<>();
                    for (int index = 0; index < list.size(); index++) {
                        StickerImage stickerImage = (StickerImage) list.get(index);
                        if (stickerImage != null) {
                            StickerEntry entry = activity.stickerEntryManager.findById(stickerImage.id);
                            // Only entries whose resource is a GifSticker are turned into gif
                            // overlays.
                            if (entry != null && entry.singleRes instanceof GifSticker) {
                                VideoGif gif = new VideoGif();
                                gif.stickerName = ((GifSticker) entry.singleRes).getSourcePath();
                                gif.fileType = ((GifSticker) entry.singleRes).getSourceType();
                                int duration = activity.convertParam.duration;
                                gif.startTime = entry.startRatio * duration;
                                gif.endTime = duration * entry.endRatio;
                                if (entry.endRatio == 1.0F) {
                                    gif.endTime = activity.convertParam.duration;
                                }
                                int width = entry.singleRes.getWidth();
                                int height = entry.singleRes.getHeight();
                                // The gif's own rectangle as four (x, y) corners, in the order
                                // bottom-left, bottom-right, top-left, top-right. mapPoints moves
                                // them through the sticker's matrix into layer pixels.
                                float[] points = {0.0F, height, width, height, 0.0F, 0.0F, width, 0.0F};
                                entry.singleRes.matrix.mapPoints(points);
                                // Convert the mapped corners from view pixels into normalized device coordinates
                                for (int i = 0; i < 8; i++) {
                                    // Each pass converts one (x, y) pair, because i is also
                                    // advanced inside the body. x maps from 0..layer width to
                                    // -1..1. For example, x = 180 on a 720-wide layer gives
                                    // 180/720 = 0.25, then 2 * 0.25 - 1 = -0.5. y is negated
                                    // because view y grows downward. So y = 180 on a 720-high
                                    // layer gives -(2 * 0.25 - 1) = 0.5.
                                    points[i] /= (float) activity.previewView.getStickerView().getWidth();
                                    points[i] = 2.0F * points[i] - 1.0F;
                                    i++;
                                    points[i] /= (float) activity.previewView.getStickerView().getHeight();
                                    points[i] = -(2.0F * points[i] - 1.0F);
                                }
                                // cornerPoints holds the eight converted values, each in the range
                                // -1 to 1 for corners inside the layer.
                                gif.cornerPoints = points;
                                activity.convertParam.gifs.add(gif);
                            }
                        }
                    }
                } else {
                    activity.convertParam.gifs = null;
                }
                // Effects are copied only when the list exists and is not empty. Otherwise effects
                // is set to null.
                if (activity.effectList != null) {
                    int count = activity.effectList.getCount();
                    if (count > 0) {
                        ArrayList<SpecialEffectRes> effects = new ArrayList<>();
                        for (int index = 0; index < count; index++) {
                            SpecialEffectRes res = activity.effectList.getItemAt(index);
                            // The filter is set to null on each resource before the resource goes
                            // into the param. Each effect name is also sent as an analytics event.
                            res.setFilter(null);
                            effects.add(res);
                            MobclickAgent.onEvent(activity, "Effect", res.getName());
                        }
                        activity.convertParam.effects = effects;
                    } else {
                        activity.convertParam.effects = null;
                    }
                } else {
                    activity.convertParam.effects = null;
                }
                // New export: the intent carries the completed param and grants read permission on
                // any URIs it passes.
                intent = new Intent(activity, ShareActivity.class);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Bundle bundle = new Bundle();
                bundle.putParcelable("param", activity.convertParam);
                intent.putExtras(bundle);
                intent.putExtra("isSaved", false);
                SolmeLinApplication.isVideoSaved = false;
                if (activity.previewView != null) {
                    activity.needResume = true;
                    activity.previewView.pause();
                    activity.previewView.suspendPlayback();
                    System.gc();
                }
            }
            // onActivityResult handles request 258. It clears saving, finishes on result 305, and
            // on 304 takes the saved flag from the returned extra.
            activity.startActivityForResult(intent, 258);
        }
    }

    // Stops with a toast when there are no clips or when the preview is shorter than 1000 ms. If
    // no saved param can be reused, it builds a new one with a fresh output path and a copy of the
    // clips. It then posts message 290 or 291. 291 is posted only after the first load, and only
    // when there are no stickers or the result was saved. For example, with firstLoad false, saved
    // true and two stickers, 291 is posted after 50 ms.
    static void prepareVideoSave(MainActivity activity) {
        if (activity.clipManager != null && activity.clipManager.getClipCount() > 0) {
            if (activity.previewView != null) {
                activity.previewView.pause();
            }
            // getDuration is in milliseconds here, matching the mm:ss label, so 1000 means one
            // second of content.
            if (activity.previewView.getDuration() >= 1000) {
                // A fresh param is built only when the last export was not saved or no param
                // exists yet.
                if (!activity.saved || activity.convertParam == null) {
                    activity.convertParam = activity.previewView.buildConvertParam();
                    // Fixed export settings: delay 4, no source path, and audio track 0.
                    activity.convertParam.delayMs = 4;
                    activity.convertParam.sourcePath = null;
                    activity.convertParam.audioTrack = 0;
                    String dir;
                    // Without external storage, dir stays empty, so the toast below shows and no
                    // save message is posted.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                                + StoragePaths.tempDir;
                        File file = new File(dir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    } else {
                        dir = "";
                    }
                    if (dir == null || dir.length() <= 0) {
                        Toast.makeText(activity, "no sdcard", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!new File(dir).exists()) {
                        new File(dir).mkdirs();
                    }
                    // The output name is tempDir, then an underscore, then the current millis,
                    // then .mp4, for example tempDir_123.mp4. Each rebuild gets a new file.
                    String path = new File(dir,
                            StoragePaths.tempDir + "_" + System.currentTimeMillis() + ".mp4")
                            .getPath();
                    activity.convertParam.watermarkPath = null;
                    // title carries the output file path, not a display title.
                    activity.convertParam.title = path;
                    ArrayList<InputRes> list = new ArrayList<>();
                    // Clip durations are refreshed before the clips are copied into the param.
                    activity.clipManager.updateDuration();
                    for (InputRes res : activity.clipManager.getClips()) {
                        if (res != null) {
                            // Video clips (type 0) take the preview's current video volume. Image
                            // clips keep their own setting.
                            if (res.type == 0 && activity.previewView != null) {
                                res.volume = activity.previewView.getVideoVolume();
                            }
                            list.add(res);
                        }
                    }
                    activity.convertParam.inputResources = list;
                    // images is cleared here and filled again by beginSaveVideo from the sticker
                    // list.
                    activity.convertParam.images = null;
                    activity.convertParam.tempDir = StoragePaths.tempPath;
                    // Export runs at 25 frames per second with no rotation.
                    activity.convertParam.frameRate = 25;
                    activity.convertParam.rotation = 0;
                }
                if (activity.previewView.getStickerCount() > 0 && !activity.saved) {
                    if (activity.firstLoad) {
                        activity.handler.sendEmptyMessageDelayed(290, 1050L);
                    } else {
                        activity.handler.sendEmptyMessageDelayed(290, 50L);
                    }
                } else if (activity.firstLoad) {
                    activity.handler.sendEmptyMessageDelayed(290, 1050L);
                } else {
                    activity.handler.sendEmptyMessageDelayed(291, 50L);
                }
            } else {
                Toast.makeText(activity,
                        String.format(activity.getResources().getString(R.string.clips_at_least), Integer.valueOf(1)), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "No Input Video or Image!", Toast.LENGTH_LONG).show();
        }
    }

    // Always returns false. Once firstLoad is cleared, later saves post their message after 50 ms.
    static boolean clearFirstLoad(MainActivity activity) {
        activity.firstLoad = false;
        return false;
    }

    // Always returns false. Once saved is cleared, the next prepareVideoSave builds a new param
    // instead of reusing the old one.
    static boolean clearSaved(MainActivity activity) {
        activity.saved = false;
        return false;
    }

    // The sticker bar is created once, with its resource tag and listeners. Later calls only place
    // it again and bring it to the front.
    static void showStickerBar(MainActivity activity) {
        if (activity.stickerBarView == null) {
            activity.stickerBarView = new XlbStickerBarView(activity);
            activity.previewView.getStickerCount();
            activity.stickerBarView.setResourceTag("instalens");
            activity.stickerBarView.setOnStickerSelectListener(new StickerAddListener(activity));
            activity.stickerBarView.setOnCloseListener(new StickerBarCloseListener(activity));
        }
        // After the first show the bar keeps its existing params. The height computed below,
        // screen width times 11/18 (660 px on a 1080 px wide screen), is used only when there are
        // no params yet.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.stickerBarView.getLayoutParams();
        int height = (int) (ScreenUtils.getScreenWidth(activity) * 11.0F / 18.0F);
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        activity.stickerBarView.setLayoutParams(layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = ScreenUtils.dp2px(activity, 0.0F);
        // The bar is added only if editorContainer does not already hold it, so repeated calls do
        // not add it twice.
        if (activity.editorContainer.indexOfChild(activity.stickerBarView) < 0) {
            activity.editorContainer.addView(activity.stickerBarView, layoutParams);
        }
        activity.editorContainer.bringChildToFront(activity.stickerBarView);
    }

    // At 20 or more kind 3 entries, a toast is shown instead. Otherwise the gif library opens with
    // request 3, and the source paths already in use go in the extra used. The set merges repeated
    // paths, so a gif placed twice is listed once.
    static void openGifLibrary(MainActivity activity) {
        int count = activity.stickerEntryManager.count(3);
        if (count >= 20) {
            Toast.makeText(activity, R.string.gif_limit, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, GifLibraryActivity.class);
            Set<String> set = new HashSet<>();
            for (int index = 0; index < count; index++) {
                // getAt is indexed from 0 up to the count of type 3 entries taken above.
                SingleStickerRes sticker = activity.stickerEntryManager.getAt(index, 3).singleRes;
                if (sticker != null && sticker instanceof GifSticker) {
                    set.add(((GifSticker) sticker).getSourcePath());
                }
            }
            intent.putExtra("used", set.toArray(new String[set.size()]));
            activity.startActivityForResult(intent, 3);
        }
    }

    // Called from the gif library fragment. It hides the fragment and leaves it attached for later
    // use.
    @Override
    public final void onConfirm() {
        getSupportFragmentManager().beginTransaction().hide(gifLibraryFragment).commit();
    }

    // Ignores a null path. The preview creates the sticker, and the new kind 3 entry reuses the
    // sticker's id, so findById in beginSaveVideo and onStickerDeleted can find it later.
    @Override
    public final void onItemPicked(StickerInfo info) {
        int fileType = info.getFileType();
        String path = info.getLocalPath();
        if (path != null) {
            SingleStickerRes stickerRes = previewView.createSticker(fileType, path);
            if (stickerEntryManager != null && stickerRes != null) {
                saved = false;
                StickerEntry entry = new StickerEntry();
                entry.id = stickerRes.id;
                entry.singleRes = stickerRes;
                entry.kind = 3;
                stickerEntryManager.add(entry);
            }
        }
    }

    // Any delete clears saved. When the id has an entry, it is removed and the sticker panel is
    // refilled for that entry's kind, so the panel stops listing it.
    @Override
    public final void onStickerDeleted(int id) {
        saved = false;
        if (this.stickerEntryManager != null) {
            StickerEntry entry = this.stickerEntryManager.findById(id);
            if (entry != null) {
                int type = entry.kind;
                this.stickerEntryManager.removeById(id);
                if (stickerView != null) {
                    stickerView.addSticker(this.stickerEntryManager, type);
                }
            }
        }
    }

    @Override
    public final void onEditStart() {}

    // Ending any edit on the sticker layer clears saved, so the next save rebuilds the param.
    @Override
    public final void onEditEnd() {
        saved = false;
    }

    // Playback pauses only for stickers that have an entry in the list.
    @Override
    public final void onStickerSelected(int id) {
        if (stickerEntryManager != null && stickerEntryManager.findById(id) != null) {
            previewView.pause();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initContent(R.layout.activity_main, bundle);
    }

    @Override
    protected final void initData(Bundle bundle) {
        // After recreation, the fragment manager still holds both fragments under their class-name
        // tags. Reusing them keeps initViews from adding second copies. The tags must match the
        // ones used in initViews.
        if (bundle != null) {
            if (editToolFragment == null) {
                editToolFragment = (EditToolFragment) getSupportFragmentManager()
                        .findFragmentByTag(EditToolFragment.class.getName());
            }
            if (gifLibraryFragment == null) {
                gifLibraryFragment = (GifLibraryFragment) getSupportFragmentManager()
                        .findFragmentByTag(GifLibraryFragment.class.getName());
            }
        }
        if (editToolFragment == null) {
            editToolFragment = new EditToolFragment();
        }
        if (gifLibraryFragment == null) {
            gifLibraryFragment = new GifLibraryFragment();
        }
        // The listener is set on both paths, new or restored fragment, so picks always reach this
        // activity.
        gifLibraryFragment.setListener(this);
        // Makes the first save after creation wait 1050 ms before its handler message.
        firstLoad = true;
    }

    @Override
    protected final void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        videoRecycler = (VideoRecyclerView) findViewById(R.id.video_recycler);
        toolRecycler = (RecyclerView) findViewById(R.id.tool_recycler);
        previewView = (VideoImageShowView) findViewById(R.id.preview_view);
        titleText = (TextView) findViewById(R.id.title_text);
        durationText = (TextView) findViewById(R.id.duration_text);
        // The play icon is looked up inside the preview view, not in the activity layout.
        playIcon = (ImageView) previewView.findViewById(R.id.play_icon);
        editorContainer = (FrameLayout) findViewById(R.id.editor_container);
        rootLayout = (ConstraintLayout) findViewById(R.id.root_layout);
        confirmText = (TextView) findViewById(R.id.confirm_text);
        addButton = findViewById(R.id.add_button);
    }

    // Order matters here. The text view is linked to the preview's sticker layer first.
    // initInputRes must run before bindClips and before setItemListener, because both of those
    // read clipManager.
    @Override
    protected final void initViews() {
        screenHeight = ScreenUtils.getScreenHeight(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        assert bar != null;
        bar.setTitle("");
        bar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StyleMenuAdapter menuAdapter = new StyleMenuAdapter(this);
        menuAdapter.setListener(this);
        toolRecycler.setAdapter(menuAdapter);
        Intent intent = getIntent();
        // A missing media extra calls finish, but the rest of this setup still runs during this
        // call.
        if (intent != null) {
            mediaItems = intent.getParcelableArrayListExtra("video_and_image");
            if (mediaItems == null) {
                finish();
            }
        }
        instaTextView = (LHHInstaTextView3) findViewById(R.id.insta_text_view);
        InstaTextInit.init(this);
        instaTextView.getTextStickerManager().setStickerLayer(previewView.getStickerView());
        instaTextView.setEventListener(new TextViewEventListener(this));
        previewView.setTextShowView(instaTextView.getTextStickerManager());
        instaTextView.setTextCallback(new StickerCallback(this));
        instaTextView.setOnTextEditListener(new TextEditListener(this));
        initInputRes();
        bindClips();
        int duration = previewView.getDuration();
        // The duration is in milliseconds. For example, 125000 gives 125 seconds, shown as 02:05.
        durationText.setText(String.format("%02d:%02d", Integer.valueOf(duration / 1000 / 60),
                Integer.valueOf(duration / 1000 % 60)));
        // Posted to the preview's message queue, so it runs after this method returns.
        previewView.post(new ViewResizeTask(this));
        previewView.setSizeListener(this);
        previewView.setStickerListener(this);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        videoRecycler.setLayoutManager(manager);
        videoRecycler.addItemDecoration(new HorizontalSpacingDecoration(ScreenUtils.dp2px(this, 2),
                ScreenUtils.dp2px(this, 42)));
        videoRecycler.addOnScrollListener(new VideoRecyclerScrollListener());
        videoRecycler.setItemListener(clipManager);
        videoRecycler.setListener(new PageChangeListener(this));
        // Long-pressing a clip lets it be dragged to a new place, and moves are reported to
        // DragListener.
        ItemMoveCallback itemMoveCallback = new ItemMoveCallback();
        itemMoveCallback.setOnItemMoveListener(new DragListener(this));
        itemMoveCallback.enableLongPressDrag();
        new ItemTouchHelper(itemMoveCallback).attachToRecyclerView(videoRecycler);
        MediaListAdapter mediaAdapter = new MediaListAdapter(this, mediaItems);
        mediaAdapter.setSelectionListener(new ClipListener(this, mediaAdapter));
        videoRecycler.setAdapter(mediaAdapter);
        addButton.setOnClickListener(new OpenVideoSelectListener(this));
        playIcon.setImageDrawable(getResources().getDrawable(R.drawable.video_play_bg));
        previewView.setOnClickListener(new PlayToggleListener(this));
        // Both fragments are added hidden, under the class-name tags that initData looks up after
        // recreation. The isAdded checks stop a restored fragment from being added a second time.
        if (!editToolFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.editor_container, editToolFragment, EditToolFragment.class.getName())
                    .hide(editToolFragment).commit();
        }
        if (!gifLibraryFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.editor_container, gifLibraryFragment, GifLibraryFragment.class.getName())
                    .hide(gifLibraryFragment).commit();
        }
        new OnlineMusicLoader().refreshIfExpired(this);
        // The confirm text starts the main action through MainActionClickListener.
        confirmText.setOnClickListener(new MainActionClickListener(this));
    }

    // On every resume the sticker bar is refreshed, if one exists, and MainRefreshTask2 is posted
    // after 1000 ms. The needResume block runs once after the share screen: it gives the saved
    // music back to the preview and, if there are clips, rebuilds the preview and posts
    // PreviewUpdateRunnable after 50 ms.
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (stickerBarView != null) {
            stickerBarView.refresh();
        }
        if (needResume) {
            needResume = false;
            if (musicPath != null && previewView != null) {
                previewView.setMusic(musicPath, musicStart, musicEnd);
                previewView.play();
            }
            if (clipManager == null) {
                clipManager = new ClipManager();
            }
            // A new empty manager has no clips, so the rebuild is skipped in that case.
            if (clipManager.getClipCount() > 0) {
                if (previewView != null) {
                    previewView.rebuildVideoView();
                }
                handler.postDelayed(new PreviewUpdateRunnable(this), 50L);
            }
        }
        handler.postDelayed(new MainRefreshTask2(this), 1000L);
    }

    // The preview and clip manager are released before the temp files are deleted. The sticker
    // list, sticker panel, thumbnail job and adapter cache are released after super.onDestroy.
    @Override
    protected void onDestroy() {
        if (previewView != null) {
            previewView.release();
        }
        if (clipManager != null) {
            clipManager.release();
            clipManager = null;
        }
        try {
            File file = new File(StoragePaths.tempPath);
            if (file.exists()) {
                File[] files = file.listFiles();
                // Only files directly inside tempPath are deleted, not subfolders. A null listing
                // falls into the catch.
                for (int index = 0; index < files.length; index++) {
                    if (files[index].isFile()) {
                        new File(files[index].getPath()).delete();
                    }
                }
            } else {
                // If the temp directory does not exist, it is created here so later runs have it.
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Clearing the list drops every sticker entry when this screen goes away.
        if (stickerEntryManager != null) {
            stickerEntryManager.clear();
        }
        if (stickerView != null) {
            stickerView.release();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (videoRecycler != null) {
            MediaListAdapter adapter = (MediaListAdapter) videoRecycler.getAdapter();
            if (adapter != null) {
                adapter.clearCache();
            }
        }
    }

    // Back first deals with what editorContainer holds. With an empty container, the screen closes
    // after an editor_back event. With exactly two children where one is the tool fragment view: a
    // shown tool fragment is hidden and back stops, and a hidden one lets the screen close. With
    // more than two children, all bottom panels are removed and back stops there.
    @Override
    public void onBackPressed() {
        if (editorContainer.getChildCount() > 0) {
            // One child that is not the tool fragment view: bottom panels are removed, then the
            // gif fragment checks below run.
            if (editorContainer.getChildCount() == 1) {
                if (editorContainer.getChildAt(0) != editToolFragment.getView()) {
                    removeBottomViews();
                } else if (editToolFragment.isHidden()) {
                    MobclickAgent.onEvent(this, " PageBackSave", "editor_back");
                    super.onBackPressed();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(editToolFragment).commit();
                }
                if (editorContainer.getChildAt(0) != gifLibraryFragment.getView()) {
                    removeBottomViews();
                    return;
                }
                if (!gifLibraryFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().hide(gifLibraryFragment).commit();
                    return;
                }
            } else {
                if (editorContainer.getChildCount() != 2) {
                    removeBottomViews();
                    return;
                }
                if (editorContainer.getChildAt(0) != editToolFragment.getView()
                        && editorContainer.getChildAt(1) != editToolFragment.getView()) {
                    removeBottomViews();
                } else if (editToolFragment.isHidden()) {
                    MobclickAgent.onEvent(this, " PageBackSave", "editor_back");
                    super.onBackPressed();
                    return;
                } else {
                    getSupportFragmentManager().beginTransaction().hide(editToolFragment).commit();
                    return;
                }
                if (editorContainer.getChildAt(0) != gifLibraryFragment.getView()
                        && editorContainer.getChildAt(1) != gifLibraryFragment.getView()) {
                    removeBottomViews();
                    return;
                }
                if (!gifLibraryFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().hide(gifLibraryFragment).commit();
                    return;
                }
            }
        }
        MobclickAgent.onEvent(this, " PageBackSave", "editor_back");
        super.onBackPressed();
    }

    // Pauses playback, shows the tool fragment and picks a clip. The adapter's selected position
    // is used when there is one. Otherwise the strip's current index is used and also selected.
    // Only video clips get the cut bar. Image clips get a toast.
    @Override
    public void onEditClick(View view) {
        if (previewView.isPlaying()) {
            previewView.pause();
        }
        getSupportFragmentManager().beginTransaction().show(editToolFragment).commit();
        int index = videoRecycler.getCurrentIndex();
        MediaListAdapter adapter = (MediaListAdapter) videoRecycler.getAdapter();
        if (adapter.getSelectedPosition() != -1) {
            index = adapter.getSelectedPosition();
        } else {
            adapter.selectItem(index);
        }
        InputRes res = clipManager.getClipAt(index);
        if (res != null && res.type == 0) {
            BottomEditCutBar bar = new BottomEditCutBar(this);
            // The bar's length is the trimmed span. For example, with a start of 2000 and an end
            // of 7000 it is 5000, and the labels show 2000 and 7000.
            bar.setPosition((int) (res.endTime - res.startTime));
            bar.updateTimeLabels((int) res.startTime, (int) res.endTime);
            bar.setListener(new ClipRangeListener(this, res, adapter, index));
            editorContainer.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    screenHeight - screenWidth - ScreenUtils.dp2px(this, 48)));
            if (disposable != null) {
                disposable.dispose();
            }
            // Thumbnails are made on a computation thread and delivered on the main thread to this
            // bar. Any earlier job was disposed just above, so an old job cannot feed a newer bar.
            disposable = io.reactivex.Observable.create(new ThumbnailGenerator2(this, res)).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ThumbnailConsumer(this, bar));
        } else {
            if (toast == null) {
                toast = Toast.makeText(this, "Sorry, now it does not support pictures", Toast.LENGTH_SHORT);
            } else {
                toast.setText("Sorry, now it does not support pictures");
            }
            toast.show();
        }
        // Both events are sent on every click, for videos and for images.
        MobclickAgent.onEvent(this, "Editor", "Edit_Cut");
        MobclickAgent.onEvent(this, "Editor", "Edit");
    }

    // Builds a new filter bar on each click. An existing bar is released and nulled by
    // removeBottomViews first, which also clears the other panels. Without an existing bar, other
    // open panels stay in place.
    @Override
    public void onFilterClick(View view) {
        if (filterBar != null) {
            removeBottomViews();
        }
        if (filterBar == null) {
            filterBar = new BottomFilterBar(this);
            if (clipManager != null && clipManager.getClipCount() > 0) {
                // The first clip's filter is used as the selection the bar starts with.
                FilterEffect filter = clipManager.getClipAt(0).filterRes;
                if (filter != null) {
                    filterBar.selectFilter(filter);
                }
            }
            filterBar.setListener(new FilterCallback(this));
        }
        editorContainer.addView(filterBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                screenHeight - screenWidth - ScreenUtils.dp2px(this, 48)));
        MobclickAgent.onEvent(this, "Editor", "Filter");
    }

    // A new music bar is made on each click. The video volume is read before playback pauses. With
    // music chosen, the bar shows the music title or the file name after the last slash.
    @Override
    public void onMusicClick(View view) {
        musicBar = new MusicControlBar(this);
        float volume;
        if (previewView != null) {
            volume = previewView.getVideoVolume();
            previewView.pause();
        } else {
            volume = 1.0F;
        }
        if (this.musicPath != null) {
            if (musicBar != null) {
                int lastIndexOf = this.musicPath.lastIndexOf("/");
                String name = "";
                if (musicTitle != null) {
                    name = musicTitle;
                } else if (lastIndexOf > 0 && lastIndexOf < this.musicPath.length() - 1) {
                    name = this.musicPath.substring(lastIndexOf + 1, this.musicPath.length());
                }
                musicBar.setMusicInfo(0, 0, 0, 0, name, 1.0F, 1.0F);
                musicBar.setMusicSelected(true);
            }
            // With music, the slider shows half the volume as a percentage, capped at 50. For
            // example, 0.6 gives 30, and any volume above 1 gives 50. Without music, 0.6 gives 60.
            int percent = volume > 1.0 ? 50 : (int) (100.0F * volume / 2.0F);
            musicBar.setProgress(percent);
        } else {
            musicBar.setProgress((int) (volume * 100.0));
        }
        musicBar.setListener(new MusicSelectListener2(this));
        editorContainer.addView(musicBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                screenHeight - screenWidth - ScreenUtils.dp2px(this, 48)));
        MobclickAgent.onEvent(this, "Editor", "Music");
    }

    // The effect list is created on the first click. If it already holds effects, the list panel
    // opens. Otherwise the effect picker opens.
    @Override
    public void onEffectClick(View view) {
        if (effectList == null) {
            effectList = new EffectList();
        }
        if (effectList.getCount() > 0) {
            showEffectListView();
        } else {
            showEffectView();
        }
        MobclickAgent.onEvent(this, "Editor", "Effect");
    }

    // Clears other panels, shows the current effect list against the preview's duration (100 when
    // there is no preview) and gives the same list to the preview.
    final void showEffectListView() {
        removeBottomViews();
        if (effectListView == null) {
            effectListView = new BottomEffectListView(this);
        }
        effectListView.applyEffect(effectList);
        int duration = previewView != null ? previewView.getDuration() : 100;
        effectListView.selectEffect(duration);
        effectListView.setEffectOption(new EffectSeekListener(this));
        effectListView.setSecondListener(new EditBarListener(this));
        effectListView.applyEffect(effectList);
        effectListView.release();
        previewView.setEffect(effectList);
        editorContainer.addView(effectListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                screenHeight - screenWidth - ScreenUtils.dp2px(this, 48)));
    }

    // The picker and its listener are created once and reused. It is added again after
    // removeBottomViews took it out.
    final void showEffectView() {
        removeBottomViews();
        if (effectView == null) {
            effectView = new BottomEffectView(this);
            effectView.setListener(new EffectSelectListener(this));
        }
        editorContainer.addView(effectView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                screenHeight - screenWidth - ScreenUtils.dp2px(this, 48)));
    }

    // Gives the preview the sticker list before showing the gif fragment, so gif picks are drawn
    // and recorded against the same list.
    @Override
    public void onGifClick(View view) {
        if (this.stickerEntryManager == null) {
            this.stickerEntryManager = StickerList.getInstance();
        }
        if (previewView != null) {
            previewView.setStickerList(this.stickerEntryManager);
        }
        this.stickerEntryManager.count(3);
        getSupportFragmentManager().beginTransaction().show(gifLibraryFragment).commit();
        MobclickAgent.onEvent(this, "Editor", "Gif");
    }

    // The panel is created once. On every call it is refilled for the given kind, stickerType is
    // updated, and the panel is brought to the front. It is added only when the container does not
    // already hold it.
    final void showStickerView(int type) {
        int index = 0;
        if (stickerView == null) {
            stickerView = new BottomStickerView(this);
            if (stickerEntryManager == null) {
                stickerEntryManager = StickerList.getInstance();
            }
        }
        stickerType = type;
        stickerView.addSticker(stickerEntryManager, type);
        stickerView.setListener(new ConfirmActionListener(this));
        int duration = previewView != null ? previewView.getDuration() : 0;
        stickerView.setStickerOption(new TimeSliderListener(this));
        boolean added = false;
        for (; index < editorContainer.getChildCount(); index++) {
            if (editorContainer.getChildAt(index) == stickerView) {
                added = true;
            }
        }
        if (!added) {
            // This panel has no 48dp deduction. For example, 1920 - 1080 = 840 px.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenWidth);
            editorContainer.addView(stickerView, params);
        }
        editorContainer.bringChildToFront(stickerView);
    }

    // The filter bar is released before it is dropped. The music bar reference is only cleared.
    // The fragment views survive, so the fragments' hidden or shown state is kept.
    final void removeBottomViews() {
        if (filterBar != null) {
            filterBar.release();
            filterBar = null;
        }
        if (musicBar != null) {
            musicBar = null;
        }
        // Walk backwards so removing a child does not skip the one after it
        for (int index = editorContainer.getChildCount() - 1; index >= 0; index--) {
            if (editorContainer.getChildAt(index) != editToolFragment.getView()
                    && editorContainer.getChildAt(index) != gifLibraryFragment.getView()) {
                editorContainer.removeViewAt(index);
            }
        }
    }

    // The border panel is built once and starts from the preview's scale mode, background color
    // and blur radius. The gallery option is turned on only when the preview is not using its
    // default background.
    @Override
    public void onBorderClick(View view) {
        if (borderView == null) {
            borderView = new BorderEditView(this);
            int color;
            int width;
            boolean blur;
            if (previewView != null) {
                borderView.select(previewView.getScaleMode());
                borderView.invalidate();
                color = previewView.getBackgroundColor();
                width = previewView.getBlurRadius();
                blur = previewView.isUseDefaultBackground();
            } else {
                // Without a preview: border type 1, opaque black, width 20, blur on.
                borderView.select(1);
                borderView.invalidate();
                color = Color.BLACK;
                width = 20;
                blur = true;
            }
            borderView.setColor(color);
            borderView.setBlur(width);
            if (blur) {
                borderView.setGalleryEnabled(false);
            } else {
                borderView.setGalleryEnabled(true);
            }
            borderView.setListener(new VideoEditCallback(this));
            borderView.setOnClickListener(new NoOpClickListener(this));
        }
        editorContainer.addView(borderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                screenHeight - screenWidth - ScreenUtils.dp2px(this, 48)));
    }

    // If kind 2 entries already exist, the sticker panel opens for that kind. Otherwise a new text
    // is started on the text view.
    @Override
    public void onTextClick(View view) {
        if (stickerEntryManager == null) {
            stickerEntryManager = StickerList.getInstance();
        }
        if (previewView != null) {
            previewView.setStickerList(stickerEntryManager);
        }
        if (stickerEntryManager.count(2) > 0) {
            showStickerView(2);
        } else if (instaTextView != null) {
            instaTextView.addText();
        }
        MobclickAgent.onEvent(this, "Editor", "Text");
    }

    // Turns each media item into a clip. Videos become type 0 clips that run their full length.
    // Every other non-null item becomes a type 1 image clip of 1000 ms with a scaleY of 1.05. An
    // empty list, or clips that add up to no duration, finishes the activity with a toast.
    private void initInputRes() {
        List<LHHMediaItemRes> items = this.mediaItems;
        if (items != null && items.size() > 0) {
            TransitionManager.init(getApplicationContext());
            new Random(System.currentTimeMillis());
            List<InputRes> list = new ArrayList<>();
            for (LHHMediaItemRes res : items) {
                if (res != null) {
                    if (res instanceof LHHVideoMediaItem) {
                        InputRes inputRes = new InputRes();
                        inputRes.path = res.getPath();
                        inputRes.type = 0;
                        inputRes.startTime = 0L;
                        // Videos start untrimmed. endTime and duration both equal the item
                        // duration, with a 16 px black border on a blurred background.
                        inputRes.endTime = ((LHHVideoMediaItem) res).getDuration();
                        inputRes.width = ((LHHVideoMediaItem) res).getWidth();
                        inputRes.height = ((LHHVideoMediaItem) res).getHeight();
                        inputRes.rotation = ((LHHVideoMediaItem) res).getRotation();
                        inputRes.duration = (int) ((LHHVideoMediaItem) res).getDuration();
                        inputRes.transition = null;
                        inputRes.blurDefault = true;
                        inputRes.mode = 1;
                        inputRes.blurEnabled = true;
                        inputRes.backgroundColor = Color.BLACK;
                        inputRes.blurRadius = 16;
                        inputRes.mediaItem = (LHHVideoMediaItem) res;
                        list.add(inputRes);
                        continue;
                    }
                    InputRes inputRes = new InputRes();
                    inputRes.type = 1;
                    ((VideoImageRes) inputRes).mediaItem = (LHHImageMediaItem) res;
                    inputRes.durationMs = 1000;
                    inputRes.scaleX = 1.0F;
                    inputRes.translation = new PointF(0.0F, 0.0F);
                    inputRes.scaleY = 1.05F;
                    inputRes.pivot = new PointF(-0.024999976F, -0.024999976F);
                    inputRes.transition = null;
                    list.add(inputRes);
                }
            }
            clipManager = new ClipManager(list);
            // Icon size is a quarter of the screen width minus 40. For example, (1080 - 40) / 4 =
            // 260.
            clipManager.setIconSize((ScreenUtils.getScreenWidth(this) - 40) / 4);
            clipManager.setCacheSize(720, 720);
            if (clipManager.calcDuration() <= 0) {
                Toast.makeText(this, R.string.no_clip_to_edit, Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            Toast.makeText(this, R.string.no_clip_to_edit, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    // Gives the preview the clip manager. It must run after initInputRes has created it.
    final void bindClips() {
        if (previewView != null) {
            previewView.setResourceList(clipManager);
        }
    }

    @Override
    public final void onPlayStateChanged(boolean playing) {}

    // Updates the music bar only while music is chosen and the bar is open. Without a title, the
    // name is the file name with its first audio extension cut off. .mp3, .MP3, .WAV and .wav are
    // checked first, then .aac and .AAC. For example, /music/song.mp3 becomes song. An extension
    // at index 0 is not cut.
    @Override
    public final void onTimeUpdate(int position, int start, int end, float videoVolume, float musicVolume) {
        if (this.musicPath != null && musicBar != null) {
            int lastIndexOf = this.musicPath.lastIndexOf("/");
            String name = "";
            if (musicTitle != null) {
                name = musicTitle;
            } else if (lastIndexOf > 0 && lastIndexOf < this.musicPath.length() - 1) {
                name = this.musicPath.substring(lastIndexOf + 1, this.musicPath.length());
                int indexOf = name.indexOf(".mp3");
                if (indexOf <= 0) {
                    indexOf = name.indexOf(".MP3");
                    if (indexOf <= 0) {
                        indexOf = name.indexOf(".WAV");
                        if (indexOf <= 0) {
                            indexOf = name.indexOf(".wav");
                            if (indexOf <= 0) {
                                indexOf = name.indexOf(".aac");
                            }
                            if (indexOf <= 0) {
                                indexOf = name.indexOf(".AAC");
                            }
                        }
                    }
                }
                if (indexOf > 0) {
                    name = name.substring(0, indexOf);
                }
            }
            if (musicBar != null) {
                musicBar.setMusicInfo(position, start, end, 100, name, videoVolume, musicVolume);
            }
        }
    }

    @Override
    public final void onProgress(int position) {
        // Read before the hand-off, so the UI runnable gets the preview position taken at callback
        // time.
        int current = previewView != null ? previewView.getCurrentPosition() : 0;
        // Positions past the total duration are clamped to totalDuration. runOnUiThread lets this
        // callback arrive on any thread.
        int progress = position > clipManager.calcDuration() ? clipManager.totalDuration : position;
        runOnUiThread(new TimeUpdateRunnable(this, progress, position, current));
    }

    @Override
    public final void onPreviewSizeChanged(int width, int height) {}

    // Handles four requests: 16 adds media, 2 sets music, 258 returns from the share screen, and 3
    // adds a gif from the library.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 16 adds media. If every clip had been removed, stickers and the
        // preview are cleared before the new items are appended.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                List<InputRes> clips = clipManager.getClips();
                if (clips != null && clips.size() == 0) {
                    if (previewView != null) {
                        previewView.getStickerView().reset();
                        previewView.clearStickers();
                    }
                    if (this.stickerEntryManager != null) {
                        this.stickerEntryManager.clear();
                    }
                    if (stickerView != null) {
                        stickerView = null;
                    }
                    previewView.seekTo(0);
                }
                // The new items go both into the strip adapter and, as clips built with the same
                // defaults as initInputRes, into the clip manager.
                List<LHHMediaItemRes> newItems = intent.getParcelableArrayListExtra("video_and_image");
                if (newItems != null) {
                    ((MediaListAdapter) videoRecycler.getAdapter()).addItems(newItems);
                    if (newItems != null && clipManager != null) {
                        TransitionManager.init(getApplicationContext());
                        new Random(System.currentTimeMillis());
                        for (LHHMediaItemRes res : newItems) {
                            if (res != null) {
                                if (res instanceof LHHVideoMediaItem) {
                                    InputRes inputRes = new InputRes();
                                    inputRes.path = res.getPath();
                                    inputRes.type = 0;
                                    inputRes.startTime = 0L;
                                    inputRes.endTime = ((LHHVideoMediaItem) res).getDuration();
                                    inputRes.width = ((LHHVideoMediaItem) res).getWidth();
                                    inputRes.height = ((LHHVideoMediaItem) res).getHeight();
                                    inputRes.rotation = ((LHHVideoMediaItem) res).getRotation();
                                    inputRes.duration = (int) ((LHHVideoMediaItem) res).getDuration();
                                    inputRes.transition = null;
                                    inputRes.blurDefault = true;
                                    inputRes.mode = 1;
                                    inputRes.blurEnabled = true;
                                    inputRes.backgroundColor = Color.BLACK;
                                    inputRes.blurRadius = 16;
                                    inputRes.mediaItem = (LHHVideoMediaItem) res;
                                    clipManager.insertClipAt(inputRes, -1);
                                    continue;
                                }
                                InputRes inputRes = new InputRes();
                                inputRes.type = 1;
                                ((VideoImageRes) inputRes).mediaItem = (LHHImageMediaItem) res;
                                inputRes.durationMs = 1000;
                                inputRes.scaleX = 1.0F;
                                inputRes.translation = new PointF(0.0F, 0.0F);
                                inputRes.scaleY = 1.05F;
                                inputRes.pivot = new PointF(-0.024999976F, -0.024999976F);
                                inputRes.transition = null;
                                clipManager.insertClipAt(inputRes, -1);
                            }
                        }
                    }
                    // Total duration is recomputed after the inserts, and the mm:ss label is
                    // refreshed.
                    clipManager.updateDuration();
                    int duration = clipManager.calcDuration();
                    durationText.setText(String.format("%02d:%02d", Integer.valueOf(duration / 1000 / 60),
                            Integer.valueOf(duration / 1000 % 60)));
                    newItems.clear();
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
            // New music clears saved. A missing endTime extra is read as 0. An open music bar is
            // marked as selected and its slider is set to 50.
            saved = false;
            musicTitle = intent.getStringExtra("musicTitle");
            setMusic(intent.getStringExtra("filePath"), intent.getIntExtra("startTime", 0),
                    intent.getIntExtra("endTime", 0));
            if (musicBar != null) {
                musicBar.setMusicSelected(true);
                musicBar.setProgress(50);
            }
        } else if (requestCode == 258) {
            // saving is cleared on every result from the share screen, so the next save can start.
            // Result 305 closes the editor. Result 304 takes the saved flag from the extra.
            saving = false;
            if (resultCode == 305) {
                finish();
            } else if (resultCode == 304 && intent != null) {
                saved = intent.getBooleanExtra("isSaved", false);
                if (debug) {
                    Log.i(TAG, "----------onActivityResult---------isSaved:" + saved);
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (intent != null) {
                Log.i(TAG, "onActivityResult: get data from gifLibrary");
                // Same path as onItemPicked: a kind 3 entry is made under the new sticker's id,
                // and the file name is sent as an event.
                int fileType = intent.getIntExtra("fileType", 0);
                String filePath = intent.getStringExtra("filePath");
                String fileName = intent.getStringExtra("fileName");
                if (filePath != null) {
                    SingleStickerRes stickerRes = previewView.createSticker(fileType, filePath);
                    if (this.stickerEntryManager != null && stickerRes != null) {
                        saved = false;
                        StickerEntry entry = new StickerEntry();
                        entry.id = stickerRes.id;
                        entry.singleRes = stickerRes;
                        entry.kind = 3;
                        this.stickerEntryManager.add(entry);
                    }
                    MobclickAgent.onEvent(this, "GifRes", fileName);
                }
            } else {
                Log.i(TAG, "onActivityResult: no data from gifLibrary");
            }
        }
    }

    // Stores the path and range so onResume can restore them after the share screen. Both volumes
    // are set to 100 and playback starts right away. ClipRefreshRunnable runs 100 ms later on the
    // calling thread's looper.
    final void setMusic(String path, int start, int end) {
        this.musicPath = path;
        this.musicStart = start;
        this.musicEnd = end;
        if (previewView != null) {
            previewView.setVolumes(100, 100);
            previewView.setMusic(path, start, end);
            previewView.play();
        }
        new Handler().postDelayed(new ClipRefreshRunnable(this), 100L);
        new File(path);
    }

    // The preview pauses whenever the screen leaves the foreground. Music and clips are restored
    // in onResume only when needResume was set.
    @Override
    protected void onPause() {
        super.onPause();
        if (previewView != null) {
            previewView.pause();
        }
        MobclickAgent.onPause(this);
    }
}
