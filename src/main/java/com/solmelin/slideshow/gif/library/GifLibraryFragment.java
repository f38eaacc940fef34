/*
 * Shows GIF stickers grouped by category in a horizontally scrolling list, with a horizontal strip
 * of category titles beside it. GifLoaderCallbacks fills the shared groups list and refreshes both
 * adapters. Scrolling the list moves the title strip to the current group (GroupScrollListener),
 * and tapping a title scrolls the list to that group's first item (ScrollPositionListener). The
 * fragment is the grid adapter's GifPickerCallback: picks go on to listener, download events drive
 * a DownloadDialog, and highlights fill selectedItem, which SelectionCallback hands on when the
 * dialog closes. onCreate must run before onCreateView, because the views are bound to the
 * adapters made there.
 */
package com.solmelin.slideshow.gif.library;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.slideshow.gif2.DownloadDialog;
import com.solmelin.slideshow.gif2.DownloadListener;
import com.solmelin.slideshow.gif.picker.GifCategory;
import com.solmelin.slideshow.gif.picker.GifGridAdapter;
import com.solmelin.slideshow.gif.picker.GifPickerCallback;
import com.solmelin.slideshow.gif.picker.GifTitleAdapter;
import com.solmelin.slideshow.sticker.StickerInfo;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

public class GifLibraryFragment extends Fragment implements GifPickerCallback {
    RecyclerView gifRecycler;

    RecyclerView titleRecycler;

    LinearLayoutManager layoutManager;

    GifGridAdapter gifAdapter;

    GifTitleAdapter titleAdapter;

    DownloadDialog downloader;

    /**
     * Last item highlighted by the grid adapter; SelectionCallback reads it when the dialog closes
     * and sets it back to null.
     */
    StickerInfo selectedItem;

    private Activity hostActivity;

    private ImageView okButton;

    /**
     * Receiver for picks and confirm taps; it may be null, so each forwarding call checks it
     * first.
     */
    GifSelectionListener listener;

    /**
     * Titles already seen in the current load, kept in step with groups so the loader can test
     * membership by name.
     */
    List<String> groupNames = new ArrayList<>();

    /**
     * The same list object is given to both adapters and rebuilt in place by the loader; onDestroy
     * empties it and sets the field to null.
     */
    List<GifCategory> groups = new ArrayList<>();

    static final String[] PROJECTION = {"title",
            "_data",
            "url",
            "icon_url",
            "download_state",
            "file_type",
            "_group",
            "image_url"
    };

    private DownloadListener downloadListener = new SelectionCallback(this);

    /**
     * Chooses what SelectionCallback does with the selection: launch the multi-video selector when
     * true, or set the host activity's result when false.
     */
    boolean multiMode = false;

    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new GifLoaderCallbacks(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gifAdapter = new GifGridAdapter(getHostActivity());
        gifAdapter.setListener(this);
        gifAdapter.setCategories(groups);
        titleAdapter = new GifTitleAdapter(getHostActivity());
        titleAdapter.setTitles(groups);
        titleAdapter.setOnTitleSelectedListener(new ScrollPositionListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.fragment_gif_lib_layout, container, false);
        gifRecycler = (RecyclerView) view.findViewById(R.id.gif_recycler);
        layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gifRecycler.setLayoutManager(layoutManager);
        gifRecycler.setAdapter(gifAdapter);
        gifRecycler.addOnScrollListener(new GroupScrollListener(this));
        // Loader id 1. gifRecycler and the grid adapter must exist before this call, because
        // onLoadFinished calls gifRecycler.requestLayout() and updates the adapters. The arguments
        // are passed on, but onCreateLoader does not read them.
        getLoaderManager().initLoader(1, getArguments(), loaderCallbacks);
        titleRecycler = (RecyclerView) view.findViewById(R.id.gif_titles);
        LinearLayoutManager titleLinearLayoutManager = new LinearLayoutManager(getHostActivity());
        titleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecycler.setLayoutManager(titleLinearLayoutManager);
        titleRecycler.setAdapter(titleAdapter);
        okButton = (ImageView) view.findViewById(R.id.select_ok);
        okButton.setOnClickListener(new ConfirmClickListener(this));
        return view;
    }

    public final void setListener(GifSelectionListener gifSelectionListener) {
        listener = gifSelectionListener;
    }

    /**
     * Returns the index of the group holding grid position pos, found from the running total of
     * item counts of the groups before it. For example, with sizes [3, 10], pos 5 gives 1 and pos 2 gives
     * 0. With fewer than two groups it always returns 0.
     */
    public final int groupStartPosition(int pos) {
        int currentGroup = 0;
        int offset = 0;
        // The last group's size is never added, since any position at or past the earlier groups'
        // total already maps to it. Groups whose data is not an ArrayList add nothing to the
        // total.
        for (int i = 0; i < groups.size() - 1; i++) {
            if (groups.get(i).getData() instanceof ArrayList) {
                offset += ((ArrayList<StickerInfo>) groups.get(i).getData()).size();
                if (pos >= offset) {
                    currentGroup = i + 1;
                }
            }
        }
        return currentGroup;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        groups.clear();
        groups = null;
        hostActivity = null;
    }

    @Override
    public final void onItemPicked(StickerInfo stickerInfo) {
        if (listener != null) {
            listener.onItemPicked(stickerInfo);
        }
    }

    @Override
    public final void onDownloadStart() {
        getHostActivity();
        downloader = new DownloadDialog(getHostActivity());
        downloader.setListener(downloadListener);
        downloader.show();
    }

    @Override
    public final void onDownloadProgress(int percent) {
        if (downloader != null) {
            // Scales 0–100 down to the dialog's 0–30 range with truncation; for example, 50 gives
            // 15 and 33 gives 9 (9.9 cut down).
            downloader.updateProgress((int) ((float) percent / 100.0F * 30.0F));
        }
    }

    @Override
    public final void onDownloadStop() {
        if (downloader != null) {
            downloader.dismiss();
        }
    }

    @Override
    public final void onItemHighlighted(StickerInfo info) {
        selectedItem = info;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog still on screen so it does not outlive the fragment's view; the field
        // keeps its reference.
        if (downloader != null) {
            downloader.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    /**
     * Returns getActivity() while attached, otherwise the Activity saved in onAttach; both may be
     * missing, so the result can be null.
     */
    final Activity getHostActivity() {
        Activity hostAct = getActivity();
        if (hostAct == null) {
            if (hostActivity != null) {
                hostAct = hostActivity;
            } else {
                hostAct = null;
            }
        }
        return hostAct;
    }

    /**
     * Returns false when the connectivity service is absent, there is no active network, or the
     * query throws; otherwise it returns the active network's isAvailable().
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isAvailable();
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
