/*
 * Lets the user pick several videos: a list shows the device's video folders, and picked videos go
 * into a chooser bar whose size is shown in a count label against maxCount. onCreate starts the
 * video service, wires the views and starts loading the folders, through a VideoLoaderTask on API
 * 10 and below or through the shared VideoServiceConnector on newer versions. applyLoadResult
 * turns a load result into the list's adapter. The service is started in onCreate and onStart and
 * stopped in onStop and onDestroy.
 */
package com.solmelin.lib.sysvideoselector;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.service.VideoLoadResult;
import com.solmelin.lib.video.service.VideoLoaderTask;
import com.solmelin.lib.video.service.VideoMediaQuery;
import com.solmelin.lib.video.service.VideoServiceConnector;
import com.solmelin.lib.video.service.VideoServiceManager;
import com.solmelin.lib.video.view.VideoChooseBarView;
import com.solmelin.lib.video.view.VideoChooseListener;
import com.solmelin.lib.video.view.VideoListAdapter;

public class LHHMultiVideoSelectorActivity extends LHHFragmentActivityTemplate implements VideoSelectListener, VideoChooseListener {
    /**
     * 视频列表
     */
    ListView listView;
    /**
     * 已选视频栏
     */
    VideoChooseBarView chooseBar;

    /**
     * Not assigned in this class; onDestroy pauses its views only when it has been set.
     */
    VideoGridFragment fragment;

    VideoListAdapter adapter;
    /**
     * 返回按钮
     */
    ImageView backButton;

    /**
     * 标题
     */
    TextView titleView;

    Button confirmButton;

    /**
     * Resource format taking two numbers, the chooser bar's item count and then maxCount, used for
     * each update of selectedCountView.
     */
    String selectedFormat;

    /**
     * Second argument of the count label; with 4 videos chosen the label comes from
     * format(selectedFormat, 4, 9).
     */
    int maxCount = 9;

    int mode = 1;
    /**
     * 选择视频的信息
     */
    TextView selectedCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Comes after requestWindowFeature, which may not be called once content is set, and
        // before the findViewById calls that need this layout.
        setContentView(R.layout.bm_video_activity_ps_multi_selector);
        // Start the service.
        VideoServiceManager.start();

        //获得相应的视图
        listView = (ListView) findViewById(R.id.video_sel_listView1);

        confirmButton = (Button) findViewById(R.id.video_sel_btOK);

        selectedFormat = getResources().getString(R.string.video_photo_selected);

        selectedCountView = (TextView) findViewById(R.id.video_sel_tx_middle);

        String text = String.format(selectedFormat, 0, maxCount);

        selectedCountView.setText(text);

        // 加载事件
        confirmButton.setOnClickListener(new MultiOkClickListener(this));

        // API 10 and below load through a VideoLoaderTask bound to this activity; newer versions
        // use the shared connector, which is given a different listener.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            //抽象出一个查询实体
            VideoMediaQuery mediaQuery = new VideoMediaQuery();
            VideoLoaderTask loadCallback = new VideoLoaderTask(this, mediaQuery);
            //设置加载结果的监听
            loadCallback.setLoadListener(new MultiSelectionListener(this));
            //开始加载
            loadCallback.load();
        } else {
            // The connector is initialised with this activity and a new query before getInstance
            // fetches it, and its listener is set before query() starts the load.
            VideoServiceConnector.init(this, new VideoMediaQuery());

            VideoServiceConnector connector = VideoServiceConnector.getInstance();

            // Listen for the load result.
            connector.setLoadListener(new MultiSelectionResetListener(this));

            // Queries content.
            connector.query();
        }
    /* 顶端的频title */
        titleView = (TextView) findViewById(R.id.video_sel_tx_title);

        //返回按钮
        backButton = (ImageView) findViewById(R.id.video_sel_btBack);
        backButton.setOnClickListener(new NavigationBackClickListener(this));
        // 底部的已选视频栏
        chooseBar = (VideoChooseBarView) findViewById(R.id.video_sel_ChooseBarView1);
        // This activity receives the bar's callbacks, so onSelectionChanged rebuilds the label
        // from the bar's item count.
        chooseBar.setChooseListener(this);

        // 选项列表的每项目
        listView.setOnItemClickListener(new BucketItemClickListener(this));

    }

    @Override
    protected void onDestroy() {
        // Each object is released and then its field nulled; the null checks let teardown run even
        // when a field was never set.
        VideoServiceManager.stop();

        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        if (fragment != null) {
            fragment.pauseViews();
        }
        fragment = null;
        if (chooseBar != null) {
            chooseBar.release();

        }
        chooseBar = null;
        super.onDestroy();
    }

    /**
     * Paired with onStop: the service is started each time the activity becomes visible and
     * stopped when it leaves.
     */
    @Override
    protected void onStart() {
        // Start the service.
        VideoServiceManager.start();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Close service connection.
        VideoServiceManager.stop();
        super.onStop();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }



    /**
     * The label is rebuilt after the item is added, from the bar's item count at that point.
     */
    @Override
    public final void onVideoSelected(LHHVideoMediaItem item) {
        //添加项目到选择栏
        chooseBar.addItem(item);
        String text = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
        selectedCountView.setText(text);
    }

    @Override
    public final void onSelectionChanged() {
        String text = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
        selectedCountView.setText(text);
    }

    /**
     * 将加载结果显示到列表中
     */
    static void applyLoadResult(LHHMultiVideoSelectorActivity activity, VideoLoadResult result) {
        // Each non-null result gets a new adapter bound to the list; a null result shows a toast
        // and leaves the list as it was.
        if (result != null) {
            Log.v("lb", String.valueOf(result.getBuckets().size()));
            activity.adapter = new VideoListAdapter(activity);
            if (activity.listView != null) {
                activity.adapter.setListView(activity.listView);
            }
            activity.adapter.setLoadResult(result);
            activity.listView.setAdapter(activity.adapter);
        } else {
            Toast.makeText(activity, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

}
