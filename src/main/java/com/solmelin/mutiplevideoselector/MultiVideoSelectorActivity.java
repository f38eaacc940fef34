/*
 * Full-screen activity that lets the user browse videos grouped by folder, pick them into a
 * selection list and trim a clip in an embedded cut view. onCreate wires the top bar, the
 * selection list, the folder list, the per-folder grid and the cut view, then shows a progress
 * dialog and starts a loader chosen by platform level. The loader's callback builds the folder
 * adapter and closes the dialog. Tapping a folder swaps the folder list for a grid of that
 * folder's videos, and Back swaps it back. A finished cut adds its result to the selection list
 * and hides the cut view, while lifecycle calls forward play, pause and release to the cut view
 * and free the folder adapter and the video manager.
 */
package com.solmelin.mutiplevideoselector;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.video.manager.VideoManager;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutiplevideoselector.cut.CutResultListener;
import com.solmelin.mutiplevideoselector.cut.MV_VideoCutView;
import com.solmelin.mutiplevideoselector.library.MV_PinnedHeaderListView;
import com.solmelin.mutiplevideoselector.pick.ImageGridAdapter;
import com.solmelin.mutiplevideoselector.pick.MV_MultiImageListView;
import com.solmelin.mutiplevideoselector.pick.MV_TopBar;
import com.solmelin.mutiplevideoselector.pick.MultiImageListener;
import com.solmelin.mutiplevideoselector.pick.PinnedImageListener;
import com.solmelin.mutiplevideoselector.pick.TopBarListener;
import com.solmelin.mutiplevideoselector.pick.VideoFolderAdapter;
import com.solmelin.mutiplevideoselector.pick.loader.LegacyVideoLoader;
import com.solmelin.mutiplevideoselector.pick.loader.MediaCursorLoader;
import com.solmelin.mutiplevideoselector.pick.loader.ModernVideoLoader;
import com.solmelin.mutiplevideoselector.pick.loader.VideoFolderData;
import com.solmelin.mutiplevideoselector.pick.loader.VideoLoadCallback;

import java.util.List;

public abstract class MultiVideoSelectorActivity extends LHHFragmentActivityTemplate
        implements TopBarListener, PinnedImageListener, MultiImageListener {
    MV_TopBar topBar;
    MV_MultiImageListView multiImageListView;
    MV_PinnedHeaderListView pinnedImageListView;
    ListView folderListView;
    VideoFolderAdapter folderAdapter;
    MV_VideoCutView videoCutView;
    private boolean initialized = true;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Window features must be requested before setContentView adds content, so this and the
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_multi_video_selector);
        setupActivity();
        topBar = (MV_TopBar) findViewById(R.id.top_bar);
        topBar.setTopBarListener(this);
        topBar.init();
        multiImageListView = (MV_MultiImageListView) findViewById(R.id.lv_sel_image);
        multiImageListView.setMultiImageListener(this);
        folderListView = (ListView) findViewById(R.id.lv_folder);
        pinnedImageListView = (MV_PinnedHeaderListView) findViewById(R.id.plv_image);
        // A tap on a folder row replaces the folder list with that folder's videos; onBackPressed
        // undoes this by clearing the grid adapter and showing the folder list again.
        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(
                    AdapterView<?> parent, View view,
                    int position, long id) {
                // The folder list gets rows only once the load callback has set folderAdapter as
                // its adapter, so folderAdapter is non-null whenever this runs.
                List<List<LHHVideoMediaItem>> groupedItems = folderAdapter
                        .getGroupedItems(position);
                ImageGridAdapter imageGridAdapter = new ImageGridAdapter(
                        MultiVideoSelectorActivity.this, groupedItems);
                // The grid reports back to this activity, which implements PinnedImageListener.
                imageGridAdapter.setPinnedImageListener(MultiVideoSelectorActivity.this);
                pinnedImageListView.setAdapter(imageGridAdapter);
                String folderName = folderAdapter
                        .getFolderName(position);
                topBar.setTitle(folderName);
                folderListView.setVisibility(View.INVISIBLE);
                pinnedImageListView.setVisibility(View.VISIBLE);
            }
        });
        videoCutView = (MV_VideoCutView) findViewById(R.id.videoCutView);
        videoCutView.setCutListener(new CutResultListener() {
            // With an item, the trimmed clip joins the selection list; the null checks let a cut
            // that produced nothing just close the view.
            public final void onCutCompleted(LHHVideoMediaItem item) {
                if ((multiImageListView != null) && (item != null))
                    multiImageListView.addItem(item);
                // The hide is posted through runOnUiThread so it reaches the UI thread whichever
                // thread delivers the result.
                runOnUiThread(new Runnable() {
                    public final void run() {
                        if (videoCutView != null)
                            videoCutView.setVisibility(View.GONE);
                    }
                });
            }

            // This form closes the cut view without adding anything to the selection.
            public final void onCutCompleted() {
                runOnUiThread(new Runnable() {
                    public final void run() {
                        if (videoCutView != null)
                            videoCutView.setVisibility(View.GONE);
                    }
                });
            }
        });
        // The dialog stays up until a load callback runs; both branches dismiss it there, whether
        // or not videos were found.
        showProcessDialog();
        // GINGERBREAD_MR1 is API level 10, so levels 10 and below use the legacy loader and every
        // newer level uses the singleton modern loader.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            MediaCursorLoader cursorLoader = new MediaCursorLoader();
            LegacyVideoLoader legacyVideoLoader = new LegacyVideoLoader(this, cursorLoader);
            legacyVideoLoader.setCallback(new VideoLoadCallback() {
                public final void onFolderLoaded(VideoFolderData folderData) {
                    if (folderData != null) {
                        folderAdapter = new VideoFolderAdapter(
                                MultiVideoSelectorActivity.this);
                        folderAdapter.setListView(folderListView);
                        folderAdapter.setFolderData(folderData);
                        folderListView.setAdapter(folderAdapter);
                    } else {
                        // A Toast duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(MultiVideoSelectorActivity.this, "No Video in Sd!",
                                0).show();
                    }
                    dismissProcessDialog();
                }
            });
            legacyVideoLoader.load();
        } else {
            // init must run before getInstance; the callback releases the singleton once folders
            // arrive, so any later load needs a fresh init.
            ModernVideoLoader.init(this, new MediaCursorLoader());
            ModernVideoLoader modernVideoLoader = ModernVideoLoader.getInstance();
            modernVideoLoader.setCallback(new VideoLoadCallback() {
                public final void onFolderLoaded(VideoFolderData folderData) {
                    if (folderData != null) {
                        folderAdapter = new VideoFolderAdapter(
                                MultiVideoSelectorActivity.this);
                        folderAdapter.setListView(folderListView);
                        folderAdapter.setFolderData(folderData);
                        folderListView.setAdapter(folderAdapter);
                    } else {
                        Toast.makeText(MultiVideoSelectorActivity.this, "No Video in Sd!",
                                0).show();
                    }
                    ModernVideoLoader.release();
                    dismissProcessDialog();
                }
            });
            modernVideoLoader.load();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a folder's grid; only from the folder list does it close the activity.
        if (pinnedImageListView.getVisibility() == View.VISIBLE) {
            // Clearing the adapter drops the previous folder's grid before a later folder tap sets
            // a new one.
            pinnedImageListView.setAdapter(null);
            pinnedImageListView.setVisibility(View.GONE);
            folderListView.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // play and pause on the cut view return early while no video has been loaded into it.
        if (videoCutView != null)
            videoCutView.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoCutView != null)
            videoCutView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list's adapter is cleared before release so the list stops using the adapter being
        // released.
        if (folderAdapter != null) {
            folderListView.setAdapter(null);
            folderAdapter.release();
        }
        // The null check skips the release when no manager instance is returned.
        VideoManager videoManager = VideoManager.getInstance();
        if (videoManager != null)
            videoManager.release();
        if (videoCutView != null)
            videoCutView.release();
    }
}
