/*
 * Screen that lists recommended apps as cards. onCreate reads optional colours from the intent,
 * styles the top bar, builds the items through CardRecommendDataHolder and hands them to a
 * CardRecommendAdapter, whose install clicks come back to launchApp. onDestroy releases the
 * adapter's bitmaps and data.
 */
package com.solmelin.lib.recommend.local;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.launch.ActivityLauncher;
import com.solmelin.lib.sysoperation.R;

import java.util.List;
import java.util.Map;

public class LHHCardRecommendActivity extends LHHFragmentActivityTemplate implements CardAppLaunchListener {

    ListView listView;
    CardRecommendAdapter adapter;
    CardRecommendDataHolder dataHolder;

    // 本地推荐的style
    private String nativeAdId = null;
    private List<Map<String, String>> items;
    private int columnCount = 2;
    /**
     * Defaults used when the intent gives no valid colours; the text colour is applied only when
     * hasTextColor is set.
     */
    private int topColor = Color.BLACK;
    private int textColor = Color.WHITE;
    private boolean hasTextColor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bm_card_recommend);

        // 1 解析传递过来的顶部颜色和文字颜色
        try {
            Intent intent = getIntent();
            // topcolor must be a decimal ARGB int string. If it is missing or invalid, the outer
            // catch keeps black and also skips textcolor and nativeAdId, because they are read
            // after it.
            topColor = Integer.parseInt(intent.getStringExtra("topcolor"));
            String tColor = intent.getStringExtra("textcolor");
            // An empty or unparsable textcolor leaves the title and back text at their layout
            // colours.
            if (null != tColor && tColor.length() > 0) {
                try {
                    textColor = Integer.parseInt(tColor);
                    hasTextColor = true;
                } catch (Exception e) {
                }
            }
            nativeAdId = intent.getStringExtra("nativeAdId");
        } catch (Exception e) {

        }
        // 2 布局
        // 2-1 退出按钮
        FrameLayout homeLayout = (FrameLayout) findViewById(R.id.top_home);
        homeLayout.setOnClickListener(new FinishClickListener(this));
        // 2-2 顶部按钮颜色
        FrameLayout topLayout = (FrameLayout) findViewById(R.id.top_relative_temp);
        topLayout.setBackgroundColor(topColor);
        TextView title = (TextView) findViewById(R.id.top_title_id);
        TextView back = (TextView) findViewById(R.id.txtBack_id);

        if (hasTextColor) {
            title.setTextColor(textColor);
            back.setTextColor(textColor);
        }

        listView = (ListView) findViewById(R.id.recommendListView);
        // 3 组装数据
        dataHolder = new CardRecommendDataHolder(this);

        // getItems returns the holder's own list, which the adapter later clears in
        // releaseResources.
        items = dataHolder.getItems();

        // 4 适配器
        adapter = new CardRecommendAdapter(this, items);

        // 5 接口回调
        adapter.setListener(this);

        // 6 设置适配器
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseResources recycles the row bitmaps; clearing the field drops the activity's
        // reference to the adapter.
        if (null != adapter) {
            adapter.releaseResources();
            adapter = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public final void launchApp(String packageName, String activityName) {
        // Called by CardItemClickListener with the row's package and activity names.
        ActivityLauncher.launch(LHHCardRecommendActivity.this, packageName, activityName);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly. false is returned for every key, so this method
		// marks no key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}
		
		return false;
	}


}
