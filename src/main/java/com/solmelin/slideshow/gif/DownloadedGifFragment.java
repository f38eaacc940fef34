/*
 * Lists downloaded GIFs so the user can pick one or, in management mode, delete them. A pick
 * either starts TemplateMultiVideoSelectorActivity, when opened from home, or records the path in
 * history and finishes the activity with the file as its result. In management mode a tap removes
 * the item from the adapter at once and queues a DeleteGifTask on one background thread. The two
 * store buttons start activities for a result: an OK result is passed straight back, and a cancel
 * sends a change notification on the URI given to the SqliteCursorLoader.
 */
package com.solmelin.slideshow.gif;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solmelin.libmusic.content.SqliteCursorLoader;
import com.solmelin.slideshow.activity.GiphyActivity;
import com.solmelin.slideshow.activity.SelfGifStoreActivity;
import com.solmelin.slideshow.content.ContentConstants;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.database.HistoryCursorLoader;
import com.solmelin.slideshow.sticker.StickerInfo;
import com.solmelin.videoeditor.activity.BottomType;
import com.solmelin.videoeditor.activity.TemplateMultiVideoSelectorActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class DownloadedGifFragment extends BaseGifLibraryFragment implements View.OnClickListener {
    private GifDownloadAdapter adapter;
    private boolean managing;
    private String[] usedPaths;
    private int loadMode;
    /**
     * A single thread runs deletions one after another, off the main thread.
     */
    private Executor executor= Executors.newSingleThreadExecutor();
    private boolean fromHome = false;
    private int pendingCount = 0;

    @Override
    protected final BaseListAdapter getAdapter() {
        return getOrCreateAdapter();
    }

    public static DownloadedGifFragment newInstance(boolean isFromHome) {
        Bundle args = new Bundle();
        args.putInt("load_mode", 0);
        args.putBoolean("is_from_home", isFromHome);
        DownloadedGifFragment fragment = new DownloadedGifFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMode = getArguments().getInt("load_mode", 0);
        if (loadMode == 0) {
            setHasOptionsMenu(true);
        }
        Intent intent = getActivity().getIntent();
        // Paths the calling activity marks as in use; these items cannot be deleted. The array may
        // be null.
        usedPaths = intent.getStringArrayExtra("used");
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
         // onItemClick reads this flag to choose between starting
         // TemplateMultiVideoSelectorActivity and returning a result.
         fromHome =getArguments().getBoolean("is_from_home", false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_store).setOnClickListener(this);
        view.findViewById(R.id.btn_self_store).setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader=null;
        // args is the Bundle given to initLoader, which is this fragment's arguments. newInstance
        // always stores load_mode 0 there.
        int showType = args.getInt("load_mode", 0);
        if (showType == 0) {
            // Mode 0 lists only Gif_ResourceInfo rows whose download_state is 0.
            loader = new SqliteCursorLoader(getContext(), "Gif_ResourceInfo", null, "(download_state = ?)", new String[]{"0"}, null, null, GifSQLiteDBHelper.SYNC_ONLINE_GIF_SIGNAL_URI, GifSQLiteDBHelper.getInstance(getContext()));
        } else {
            // Any other mode reads the history through HistoryCursorLoader over the resource and
            // history tables.
            loader = new HistoryCursorLoader(getContext(), null, "Gif_ResourceInfo", "Gif_HistoryInfo", null, null, null, null, null);
        }
        return loader;
    }

    private GifDownloadAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new GifDownloadAdapter();
        }
        return adapter;
    }

    @Override
    public final void onItemClick(int pos) {
        // Outside management mode a tap picks the item, and only items in download state 0 are
        // accepted.
        if (!managing) {
            StickerInfo item = (StickerInfo) getOrCreateAdapter().getItem(pos);
            if (item == null || item.getDownloadState() != 0) {
                return;
            }
            if (fromHome){
                Intent intent=new Intent(getActivity(), TemplateMultiVideoSelectorActivity.class);
                intent.putExtra("menu_mode",2);
                intent.putExtra("bottom_type",BottomType.GIF-1);
                intent.putExtra("fileType",item.getFileType());
                intent.putExtra("filePath",item.getLocalPath());
                startActivity(intent);
            } else{
                // In this branch the history is updated and the file name is returned along with
                // the path and type.
                HistoryCursorLoader.updateHistory(getContext(), item.getLocalPath());
                Intent intent = getActivity().getIntent();
                intent.putExtra("filePath", item.getLocalPath());
                intent.putExtra("fileType", item.getFileType());
                intent.putExtra("fileName", item.getFileName());
                finishWithResult(intent);
            }

            return;
        }

        // The first ContentConstants.count positions cannot be deleted; GifDownloadAdapter also
        // hides their delete button.
        if (pos < ContentConstants.count) {
            Toast.makeText(getContext(), R.string.hint_quit_management_mode, Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter == null) {
            return;
        }
        String filePath = ((StickerInfo) adapter.getItem(pos)).getLocalPath();
        boolean used = false;
        // Paths are compared with TextUtils.equals, which also counts two nulls as equal.
        if (usedPaths != null) {
            for (String s : usedPaths) {
                if (TextUtils.equals(s, filePath)) {
                    used = true;
                    break;
                }
            }
        }
        if (used) {
            Toast.makeText(getContext(), R.string.hint_material_used, Toast.LENGTH_SHORT).show();
        } else {
            // The row leaves the grid at once. The file, its database row and its history entry
            // are removed later on the executor thread.
            adapter.removeItem(pos);
            executor.execute(new DeleteGifTask(this, filePath));
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_store) {
            // Both store activities use request code 1, which onActivityResult checks.
            startActivityForResult(new Intent(getActivity(), GiphyActivity.class), 1);
        } else if (id == R.id.btn_self_store) {
            startActivityForResult(new Intent(getActivity(), SelfGifStoreActivity.class), 1);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A file chosen in a store is passed straight back as this activity's result.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            finishWithResult(data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            getContext().getContentResolver().notifyChange(GifSQLiteDBHelper.SYNC_ONLINE_GIF_SIGNAL_URI, null);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_manage, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.archive) {
            if (adapter != null) {
                // managing mirrors the adapter's edit mode, so taps switch to deleting at the same
                // moment the delete buttons appear.
                managing = adapter.toggleEditMode();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
