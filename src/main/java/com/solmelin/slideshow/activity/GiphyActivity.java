/*
 * Searches Giphy and lets the user pick a sticker that is already stored on the device, returning
 * its path to the caller. Network requests go through NetworkUtils.fetch with this activity as the
 * LoadingListener. onSuccess parses the JSON, skips URLs already listed and posts a
 * StickerInsertTask per new sticker. It then sends a GiphyHandler message that stops the matching
 * refresh indicator. GiphyRefreshListener drives pull-to-refresh and load-more, and reads
 * itemOffset and searchView from this class, so the search menu must exist before a refresh fires.
 */
package com.solmelin.slideshow.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.solmelin.lib.log.Logger;
import com.solmelin.libmusic.ui.BaseActivity;
import com.solmelin.libmusic.utils.LoadingListener;
import com.solmelin.libmusic.utils.NetworkUtils;
import com.solmelin.slideshow.content.GiphyUrlBuilder;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.database.GiphyBean;
import com.solmelin.slideshow.database.HistoryCursorLoader;
import com.solmelin.slideshow.gif.GiphyAdapter;
import com.solmelin.slideshow.gif.SpacingItemDecoration;
import com.solmelin.slideshow.sticker.StickerInfo;
import com.solmelin.slideshow.storage.StoragePaths;
import com.solmelin.videoeffect.widget.OnItemClickListener;
import com.solmelin.videoeffect.widget.RecyclerItemClickListener;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * 搜索giphy sticker
 */
public class GiphyActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnClickListener, LoadingListener, OnItemClickListener {
    /**
     * Shared with StickerInsertTask, which appends items on the handler's thread.
     */
    final GiphyAdapter stickerAdapter = new GiphyAdapter();
    /**
     * Receives status codes 0 to 3 that end the refresh and load-more indicators.
     */
    private final GiphyHandler handler = new GiphyHandler(this);
    /**
     * Number of stickers added since the last first-page response; GiphyRefreshListener uses it as
     * the offset of the next page.
     */
    int itemOffset = 0;
    XRefreshView refreshView;
    SearchView searchView;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_giphy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle("Giphy");
        toolbar.setTitleTextColor(getResources().getColor(R.color.theme_negative_color));
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(this);

        refreshView = (XRefreshView) findViewById(R.id.xrefreshview);

        com.andview.refreshview.utils.LogUtils.enableLog(false);

        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);

        refreshView.setXRefreshViewListener(new GiphyRefreshListener(this));

        refreshView.setAutoLoadMore(true);
        refreshView.setMoveForHorizontal(true);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_giphy);
        // Three-column grid; the footer view is attached to the adapter as its load-more
        // indicator.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.adapter_gif_item_padding)));

        XRefreshViewFooter footer = new XRefreshViewFooter(this);
        stickerAdapter.setCustomLoadMoreView(footer);
        mRecyclerView.setAdapter(stickerAdapter);

        //click event
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));

        //load the first page
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The first page is requested with no query and offset 0; when offline nothing is
            // fetched and the list stays empty.
            showLoading();
            String requestUrl = GiphyUrlBuilder.buildUrl(this, null, 0);
            NetworkUtils.fetch(requestUrl, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_giphy, menu);

        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setQueryHint(getString(R.string.title_search));
        searchView.setSubmitButtonEnabled(true);
        // The search field starts expanded, so the query box is open as soon as the menu is built.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 请求失败
     *
     * @param e e
     */
    @Override
    public final void onFailure(Exception e) {
        // Both transport errors and non-200 responses land here; e is null for the latter.
        Logger.error("okhttp", "onFailure: " + (e != null ? e.getMessage() : null));
        // Code 0 shows a toast, stops both indicators and hides the loading view.
        handler.sendEmptyMessage(0);
    }

    /**
     * 请求成功的数据
     *
     * @param responseString response
     */
    @Override
    public final void onSuccess(String responseString) {
        Gson gson = new Gson();
        GiphyBean bean = gson.fromJson(responseString, GiphyBean.class);
        // A status other than 200 is treated as a failed request.
        if (bean.getMeta().getStatus() != 200) {
            onFailure(null);
            return;
        }

        // An offset of 0 means a new search or a refresh, so the old results are dropped and the
        // counter restarts.
        if (bean.getPagination().getOffset() == 0) {//the first page
            stickerAdapter.clearItems();
            itemOffset = 0;
        }

        // A count of 0 ends paging: code 2 marks load-more complete.
        if (bean.getPagination().getCount() == 0) {//no more
            handler.sendEmptyMessage(2);
        } else {

            for (GiphyBean.DataBean data : bean.getData()) {

                String downloadUrl = data.getImages().getFixed_width().getUrl();

                //判断是否已在列表中
                int foundPosition = -1;
                // Scans the adapter from its last item back to the first for a sticker with the
                // same fixed-width URL.
                for (int i = stickerAdapter.getAdapterItemCount() - 1; i >= 0; i--) {
                    if (TextUtils.equals(downloadUrl, ((StickerInfo) stickerAdapter.getItem(i)).getUrl())) {
                        foundPosition = i;
                        break;
                    }
                }
                // Stickers already listed are skipped and do not advance itemOffset.
                if (foundPosition >= 0) continue;

                StickerInfo stickerInfo = new StickerInfo();
                // The Giphy id serves as the file name and as the local file name under the GIPHY
                // folder.
                stickerInfo.setFileName(data.getId());
                stickerInfo.setUrl(downloadUrl);//网络文件url
                stickerInfo.setDisplayPath(data.getImages().getFixed_width_still().getUrl());//展示用的静态图url
                stickerInfo.resetFileType();

                // May return null when no storage has more than 5 MB free; the file is then
                // resolved relative to the current directory.
                String localPath = StoragePaths.getStorageDir(GiphyActivity.this, "GIPHY");
                File file = new File(localPath, data.getId());
                stickerInfo.setLocalPath(file.getAbsolutePath());//下载完成后的本地文件路径
                // State 0 is given only when the local path already has a row in Gif_ResourceInfo;
                // onItemClick accepts only state 0.
                stickerInfo.setDownloadState(isAlreadyDownloaded(file.getAbsolutePath()) ? 0 : 2);

                // Counts only new stickers, e.g. a page of 25 with 2 URLs already listed adds 23.
                itemOffset += 1;

                // Insertion is posted to the handler, so the adapter is changed in the handler's
                // queue order, after this loop ends.
                handler.post(new StickerInsertTask(this, stickerInfo));

            }

            // A positive offset means a following page, so code 3 stops the load-more footer;
            // otherwise code 1 stops the pull refresh.
            if (bean.getPagination().getOffset() > 0) {
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(1);
            }
        }

    }

    /**
     * True when a Gif_ResourceInfo row has _data equal to the path; false if the database is not
     * open.
     */
    private boolean isAlreadyDownloaded(String path) {

        GifSQLiteDBHelper dbHelper = GifSQLiteDBHelper.getInstance(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {

            Cursor cursor = null;
            try {
                cursor = db.query("Gif_ResourceInfo", null, "(_data=?)", new String[]{path}, null, null, null);
                return cursor != null && cursor.getCount() > 0;
            } finally {
                // The cursor is closed on every return path, including when the query throws.
                if (cursor != null) cursor.close();
            }

        }

        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {

        Logger.info("Search", query);

        // A submitted search always restarts at offset 0, so onSuccess clears the list.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showLoading();
            String requestUrl = GiphyUrlBuilder.buildUrl(this, query, 0);
            NetworkUtils.fetch(requestUrl, this);
        }

        // Hides the keyboard and drops focus so the results are not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

        searchView.clearFocus();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the list once the activity is destroyed.
        mRecyclerView.setAdapter((RecyclerView.Adapter) null);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public final void onItemClick(int position) {
        StickerInfo info = (StickerInfo) stickerAdapter.getItem(position);
        // Items that are not stored locally (state other than 0) ignore clicks.
        if (null != info && info.getDownloadState() == 0) {
            HistoryCursorLoader.updateHistory(this, info.getLocalPath());
            // Reuses the launching intent as the result, adding filePath and fileType, and records
            // the path in the history before finishing.
            Intent intent = getIntent();

            intent.putExtra("filePath", info.getLocalPath());
            intent.putExtra("fileType", info.getFileType());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public final void onLongPressTimeout(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
