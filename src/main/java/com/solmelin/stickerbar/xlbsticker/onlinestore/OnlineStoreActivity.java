/*
 * Builds the store screen, a two-column grid backed by items that is filled once the FetchTask
 * started in onCreate replies. A cell tap goes to NetworkCheckListener, passed as the adapter's
 * StoreItemListener. startDownload shows one download page in downloadContainer, and back closes
 * that page before leaving the screen. items, adapter and progressBar are package-visible so
 * OnlineStoreUtils.onStoreLoaded can reveal the parsed groups.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solmelin.lib.resource.view.FetchTask;
import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.onlinestore.model.StickerItem;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker store: the groups offered by the store server, each opening a page where it can be
 * downloaded into the sticker bar. The settings button opens the screen that orders and deletes
 * the groups.
 */
public class OnlineStoreActivity extends AppCompatActivity {

    static final String STORE_URL = "http://s1.materials.example/Material_library/public/V1/SuperVideo/getGroupSticker";

    Toast toast;

    /**
     * The adapter shares this list by reference, so it must be filled in place; a new list object
     * would not reach the grid.
     */
    final List<StickerItem> items = new ArrayList<StickerItem>();

    StoreAdapter adapter;

    ProgressBar progressBar;

    private FrameLayout downloadContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_onlinestore);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.btn_setting).setOnClickListener(new StickerSettingClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.store_progress);
        downloadContainer = (FrameLayout) findViewById(R.id.fl_download);
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new StoreAdapter(this, items, new NetworkCheckListener(this));
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        FetchTask task = new FetchTask(STORE_URL);
        task.setListener(new DownloadResultListener(this));
        // The reply arrives through DownloadResultListener; until then the grid is empty.
        task.execute();
    }

    /**
     * Reads the store's list: {"data": [{"group_id", "name", "color_style", "count", "image_url",
     * "zip_url", "size"}, ...]}.
     */
    final void parseStoreJson(String json) {
        // Only fills items; the grid shows them after OnlineStoreUtils.onStoreLoaded calls
        // notifyDataSetChanged.
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            // Cleared only after the reply parses to an object with a data array, so malformed
            // JSON keeps the previous groups.
            items.clear();
            for (int i = 0; i < data.length(); i++) {
                // A non-object entry throws and stops the loop, leaving the groups read before it.
                items.add(new StickerItem(this, data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the download page of the group.
     */
    static void startDownload(OnlineStoreActivity activity, StickerItem item) {
        StickerDownloadView view = new StickerDownloadView(activity, item, false);
        view.setListener(new StickerActionForwarder(activity));
        // Removes any earlier page so only one download page is shown at a time.
        activity.downloadContainer.removeAllViews();
        activity.downloadContainer.addView(view);
        activity.downloadContainer.setVisibility(View.VISIBLE);
    }

    final void closeDownloadView() {
        downloadContainer.removeAllViews();
        downloadContainer.setVisibility(View.GONE);
    }

    final void onDownloadClicked(String name) {
        // Records an analytics event labelled with the group name.
        MobclickAgent.onEvent(this, "sticker_store_download", name);
    }

    @Override
    public void onBackPressed() {
        // A shown download page counts as a child, so back closes it instead of finishing the
        // activity.
        if (downloadContainer.getChildCount() > 0) {
            closeDownloadView();
        } else {
            super.onBackPressed();
        }
    }
}
