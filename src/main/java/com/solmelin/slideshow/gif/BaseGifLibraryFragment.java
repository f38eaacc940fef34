/*
 * Base fragment for a four-column staggered grid of sticker items read from a Cursor supplied by a
 * loader. onViewCreated wires up the grid, the refresh view and a RefreshListener, shows the
 * activity's loading indicator and starts loader 0. onLoadFinished swaps in the new cursor, posts
 * an InsertItemTask for each row of the first page to the main looper, and hides the indicator.
 * Later pages are appended by AppendItemsTask, which reads the shared cursor field from the
 * position the adapter has reached. Subclasses supply the adapter and onCreateLoader.
 */
package com.solmelin.slideshow.gif;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.solmelin.libmusic.ui.BaseActivity;
import com.solmelin.slideshow.database.HistoryCursorLoader;
import com.solmelin.slideshow.sticker.StickerInfo;
import com.solmelin.videoeffect.widget.LoadingListener;
import com.solmelin.videoeffect.widget.RecyclerItemClickListener;

import org.cynefen.musicvideo.slideshowtemp.R;

public abstract class BaseGifLibraryFragment<T extends BaseListAdapter<StickerInfo, GifViewHolder>> extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, LoadingListener {
    private RecyclerView recyclerView;
    protected XRefreshView refreshView;
    /**
     * Package-visible so AppendItemsTask can read it. Both the first-page load and each appended
     * page move its row position.
     */
    Cursor cursor;

    protected abstract T getAdapter();

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The previous cursor is closed before it is replaced, so this fragment holds at most one
        // cursor.
        if (cursor != null) {
            cursor.close();
        }
        cursor = data;
        if (cursor != null) {
            new StringBuilder("onLoadFinished: ").append(cursor.getCount());
            if (cursor != null && cursor.moveToFirst()) {
                int pageCount = 25;

                // A reload refills at least as many rows as are already shown, capped by the
                // cursor size. Example: 40 items shown and 100 rows gives min(max(25, 40), 100) =
                // 40, while a first load of 10 rows gives min(25, 10) = 10.
                int count = Math.min(Math.max(pageCount, getAdapter().getAdapterItemCount()), cursor.getCount());
                Handler mainHandler = new Handler(Looper.getMainLooper());
                for (int i = 0; i < count; i++) {
                    final StickerInfo item = StickerInfo.fromCursor(cursor);
                    // Each row is read now, while the cursor sits on it. Only the adapter change
                    // is posted, and InsertItemTask later inserts or replaces the item at index i.
                    mainHandler.post(new InsertItemTask(this, i, item));
                    cursor.moveToNext();
                }
                // Fewer rows than one page leaves nothing for load-more. The complete flag is
                // posted after the inserts, so it runs after them on the same looper.
                if (count < pageCount) {
                    mainHandler.post(new StopLoadingTask(this));
                }
            }
            // The indicator shown in onViewCreated is hidden only when a non-null cursor arrives,
            // and the activity must be a BaseActivity.
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.hideLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gif_library, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_gif_library);
        refreshView = (XRefreshView) rootView.findViewById(R.id.xrefreshview);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshView.setPullLoadEnable(true);
        refreshView.setPullRefreshEnable(false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        int space = (int) getResources().getDimension(R.dimen.adapter_gif_item_padding);
        recyclerView.addItemDecoration(new SpacingItemDecoration(space));
        recyclerView.setAdapter(getAdapter());
        // Taps reach onItemClick through RecyclerItemClickListener, with this fragment as its
        // listener.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), this));
        refreshView.setAutoLoadMore(true);
        refreshView.setMoveForHorizontal(true);
        getAdapter().setCustomLoadMoreView(new XRefreshViewFooter(getContext()));
        // Load-more requests from the refresh view reach AppendItemsTask through RefreshListener.
        refreshView.setXRefreshViewListener(new RefreshListener(this));
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.showLoading();
        // The fragment arguments become the Bundle that onCreateLoader receives, so subclasses can
        // pick a query from them.
        getLoaderManager().initLoader(0, getArguments(), this);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only the reference is dropped here; the cursor is not closed. AppendItemsTask treats
        // null as nothing to append.
        cursor = null;
    }

    @Override
    public void onItemClick(int pos) {
        StickerInfo item = getAdapter().getItem(pos);
        // Only items in download state 0 can be picked; null items and other states are ignored.
        if (item == null || item.getDownloadState() != 0) {
            return;
        }
        HistoryCursorLoader.updateHistory(getContext(), item.getLocalPath());

        // The pick is returned by adding extras to the activity's launching intent and passing
        // that intent back as the RESULT_OK result.
        Intent intent = getActivity().getIntent();
        intent.putExtra("filePath", item.getLocalPath());
        intent.putExtra("fileType", item.getFileType());
        finishWithResult(intent);
    }

    /**
     * Sets the result before finishing, so the caller receives the intent.
     */
    protected final void finishWithResult(Intent intent) {
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int pos) {
    }

    @Override
    public final void onItemRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }
}
