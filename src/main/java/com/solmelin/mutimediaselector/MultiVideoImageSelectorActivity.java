/*
 * Runs a media picker screen for subclasses to finish. onCreate wires the views and hands this
 * activity to helper listener classes, which read and replace its package-private fields.
 * setSelectMode and the tab callbacks go through loadMedia, which starts a loader chosen by SDK
 * level; the load callback then fills the folder list. Tapping a folder fills the grid, and
 * tapping a grid item reaches onMediaItemSelected. That method either opens the cut view for a
 * video or adds the item to selectedView, and VideoCutCallback adds the finished cut later. Back
 * steps from the grid to the folder list, and onDestroy releases each view and loader.
 */
package com.solmelin.mutimediaselector;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.cut.VI_VideoCutView;
import com.solmelin.mutimediaselector.cut.VideoInfo;
import com.solmelin.mutimediaselector.pick.FolderListAdapter;
import com.solmelin.mutimediaselector.pick.MediaGridAdapter;
import com.solmelin.mutimediaselector.pick.SelectionListener;
import com.solmelin.mutimediaselector.pick.TopBarListener;
import com.solmelin.mutimediaselector.pick.VI_ResSelectedView;
import com.solmelin.mutimediaselector.pick.VI_TopBar;
import com.solmelin.mutimediaselector.pick.media.LegacyMediaLoader;
import com.solmelin.mutimediaselector.pick.media.MediaSourceKind;
import com.solmelin.mutimediaselector.pick.media.ModernMediaLoaderManager;
import com.solmelin.mutimediaselector.pick.loader.ThumbnailLoader;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.List;

public abstract class MultiVideoImageSelectorActivity
        extends LHHFragmentActivityTemplate
        implements SelectionListener,
                   TopBarListener {

    /**
     * Static, so any change is seen by every instance; onCreate sets the grid to 4 columns
     * directly.
     */
    public static int gridColumns = 4;
    public static int previewColumns = 4;

    /**
     * Package-private so the folder, grid and load callbacks in this package can read and replace
     * these views and adapters.
     */
    FolderListAdapter folderAdapter;
    ListView folderList;
    StickyGridHeadersGridView imageGrid;
    /**
     * The adapter last given to imageGrid, which keeps only its own wrapper of it.
     */
    ListAdapter gridAdapter;
    VI_TopBar topBar;
    VI_ResSelectedView selectedView;
    VI_VideoCutView videoCutView;

    /**
     * When true, tapping a video opens the cut view instead of adding it at once; subclasses can
     * turn this off.
     */
    protected boolean videoPreviewEnabled = true;

    /**
     * Starting at -1 makes the first loadMedia call with 0 or 1 count as a mode change; the load
     * callbacks also read this value to choose their empty-result message.
     */
    int currentMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android throws
        // if a window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_multi_res_selector);
        setupActivity();

        topBar = (VI_TopBar) findViewById(R.id.top_bar);
        topBar.setListener(this);
        topBar.init();

        selectedView = (VI_ResSelectedView) findViewById(R.id.lv_sel_image);
        selectedView.setListener(this);

        folderList = (ListView) findViewById(R.id.lv_folder);
        imageGrid = (StickyGridHeadersGridView) findViewById(R.id.plv_image);
        imageGrid.setNumColumns(4);
        // Both listeners get this activity so they can reach the package-private fields above.
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
        folderList.setOnItemClickListener(new FolderItemClickListener(this));

        videoCutView = (VI_VideoCutView) findViewById(R.id.videoCutView);
        videoCutView.setListener(new VideoCutCallback(this));
    }

    // Modes 0 and 1 load one kind and hide the top tabs; mode 2 keeps the tabs and loads kind 0
    public final void setSelectMode(int mode) {
        // A mode outside 0 to 2 matches no branch, so nothing loads and the tabs are left as they
        // are.
        if (mode == 0) {
            loadMedia(0);
            findViewById(R.id.tv_top_video).setVisibility(View.GONE);
            findViewById(R.id.tv_top_image).setVisibility(View.GONE);
        } else if (mode == 1) {
            loadMedia(1);
            findViewById(R.id.tv_top_video).setVisibility(View.GONE);
            findViewById(R.id.tv_top_image).setVisibility(View.GONE);
        } else if (mode == 2) {
            loadMedia(0);
        }
    }

    // Top bar related
    private void loadMedia(int mode) {
        // Media reloads on every call; only the pruning of queued thumbnail requests depends on
        // the mode actually changing, and it is skipped once the shared loader has been released.
        if (currentMode != mode) {
            ThumbnailLoader l =  ThumbnailLoader.getInstance();
            if (l != null) {
                if (!l.isReleased()) {
                    l.prunePendingRequests();
                }
            }
            currentMode = mode;
        }

        // The load callback's onLoaded dismisses this dialog in both branches, whether or not
        // anything was found.
        showProcessDialog();
        MediaSourceKind source = new MediaSourceKind(mode);
        // API 10 and below use the legacy loader. Newer versions call init before getInstance, and
        // SdLoadCallbackPostIcs releases the manager when loading ends, so each load starts with a
        // fresh init.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            LegacyMediaLoader loader = new LegacyMediaLoader(this, source);
            loader.setCallback(new SdLoadCallbackPreIcs(this));
            loader.load();
        } else {
            ModernMediaLoaderManager.init(this, source);
            ModernMediaLoaderManager loaderManager = ModernMediaLoaderManager.getInstance();
            loaderManager.setCallback(new SdLoadCallbackPostIcs(this));
            loaderManager.load();
        }
    }

    @Override
    public final void onImageTabSelected() {
        loadMedia(0);
    }

    @Override
    public final void onVideoTabSelected() {
        loadMedia(1);
    }

    /**
     * A null item, or a call before onCreate has set selectedView, is ignored.
     */
    public final void onMediaItemSelected(LHHMediaItemRes m) {
        if (m != null && selectedView != null) {
            // With preview on, a video is not added here; it goes to the cut view, and
            // VideoCutCallback adds the result later.
            if (videoPreviewEnabled &&
                m instanceof LHHVideoMediaItem) {

                if (videoCutView != null) {
                    videoCutView.showVideo(((LHHVideoMediaItem) m).getVideoSource());
                    videoCutView.setVisibility(View.VISIBLE);
                }
            } else {
                // Metadata read from the file takes over from the item's own values. For example,
                // if the file reports a duration of 12000 and the item holds 11800, the item's
                // duration becomes 12000 and its cut range becomes 0 to 12000.
                VideoInfo videoInfo = VideoInfo.fromPath(m.getPath());
                if (m instanceof LHHVideoMediaItem) {
                    LHHVideoMediaItem video = (LHHVideoMediaItem) m;
                    // If fromPath returns null, the video is added with its stored values and no
                    // cut range is set.
                    if (videoInfo != null) {
                        if (videoInfo.getWidth() != video.getWidth()) {
                            video.setWidth(videoInfo.getWidth());
                        }
                        if (videoInfo.getHeight() != video.getHeight()) {
                            video.setHeight(videoInfo.getHeight());
                        }
                        if (videoInfo.getDuration() != video.getDuration()) {
                            video.setDuration(videoInfo.getDuration());
                        }
                        // Rotation is copied every time, while width, height and duration are only
                        // set when they differ.
                        video.setRotation(videoInfo.getRotation());
                        video.setCutRange(true, 0, video.getDuration());
                    }
                }

                selectedView.addItem(m);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A visible grid means the user is inside a folder, so Back returns to the folder list;
        // otherwise it closes the activity.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            ListAdapter a = gridAdapter;
            if (a != null && a instanceof MediaGridAdapter) {
                ((MediaGridAdapter) a).clearGridView();
            }

            // Detaching the adapter after clearing it leaves the grid empty until the next folder
            // tap sets a new one.
            imageGrid.setAdapter(null);
            imageGrid.setVisibility(View.GONE);

            folderList.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoCutView != null) {
            videoCutView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoCutView != null) {
            videoCutView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Release order: selected items, then the folder adapter, the grid adapter, the shared
        // thumbnail loader and the cut view.
        super.onDestroy();
        if (selectedView != null) {
            selectedView.release();
        }

        if (folderAdapter != null) {
            // The adapter is detached from the list before it is released, so the list no longer
            // draws from it.
            folderList.setAdapter(null);
            folderAdapter.release();
        }

        if (imageGrid != null) {
            ListAdapter a = gridAdapter;
            if (a != null && a instanceof MediaGridAdapter) {
                ((MediaGridAdapter) a).clearGridView();
            }
        }

        // getInstance returns the shared loader, so release acts on that shared instance;
        // loadMedia checks isReleased before pruning it.
        ThumbnailLoader l =  ThumbnailLoader.getInstance();
        if (l != null) {
            l.release();
        }

        if (videoCutView != null) {
            videoCutView.destroy();
        }
    }

    /**
     * Programmatically
     */
    protected final void addSelectedItems(List<LHHVideoMediaItem> items) {
        // selectedView is set in onCreate, so this must run after it; a null list throws
        // NullPointerException.
        for (LHHVideoMediaItem item : items) {
            selectedView.addItem(item);
        }
    }

    protected final void clearSelectedItems() {
        selectedView.clearItems();
    }

    @Override
    public final void onItemRemoved(int remains) {
        // remains is passed as the only format argument to the warning string resource.
        Toast.makeText(this,
                String.format(getResources().getString(R.string.muti_video_warning_out_of_max) , remains),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSelectionCleared() {
        Toast.makeText(this, "Please select at least one video or image!", Toast.LENGTH_SHORT).show();
    }
}
