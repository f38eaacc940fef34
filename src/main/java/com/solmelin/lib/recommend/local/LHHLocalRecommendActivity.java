/*
 * Screen that lists recommended apps as full-width rows. onCreate colours the top bar from the
 * intent and builds rows through LocalRecommendDataHolder, which returns an empty list when
 * isRecInstaSquare is false. It gives the rows to a LocalRecommendAdapter that calls launchApp on
 * install clicks.
 */
package com.solmelin.lib.recommend.local;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.solmelin.lib.activity.HomeClickListener;
import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.launch.ActivityLauncher;
import com.solmelin.lib.sysoperation.R;

public class LHHLocalRecommendActivity extends LHHFragmentActivityTemplate implements AppLaunchListener {

    ListView listView;
    LocalRecommendAdapter adapter;
    boolean recInstaSquareEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bm_recommend);
        Intent intent = getIntent();
        String topColorText = intent.getStringExtra("topcolor");
        recInstaSquareEnabled = intent.getBooleanExtra("isRecInstaSquare", true);
        // There is no fallback here: a missing or non-numeric topcolor makes parseInt throw
        // NumberFormatException, and onCreate fails.
        int topColor = Integer.parseInt(topColorText);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.top_rec);
        frameLayout.setBackgroundColor(topColor);
        FrameLayout homeLayout = (FrameLayout) findViewById(R.id.top_home);
        homeLayout.setOnClickListener(new HomeClickListener(this));

        listView = (ListView) findViewById(R.id.recommendListView);

        LocalRecommendDataHolder dataHolder = new LocalRecommendDataHolder(this);
        // Must be set before getItems, which checks the flag when it builds the list.
        dataHolder.setEnabled(recInstaSquareEnabled);
        adapter = new LocalRecommendAdapter(this);
        adapter.setListener(this);
        adapter.setItems(dataHolder.getItems());

        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != adapter) {
            // Recycles the row bitmaps and empties the item list, which is also the data holder's
            // list.
            adapter.releaseResources();
            adapter = null;
        }
    }

    @Override
    public final void launchApp(String packageName, String activityName) {
        ActivityLauncher.launch(LHHLocalRecommendActivity.this, packageName, activityName);
    }
}
