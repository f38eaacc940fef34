/*
 * Media selection screen with a toolbar, a tab bar over a ViewPager of media pages, and a
 * MediaPickerFragment holding picked items. initData reuses the picker after a restore or creates
 * one. findViews either fades in the content after 500 ms or shows it at once. initViews wires the
 * toolbar, tabs and pager listener and adds the picker hidden. Confirming a non-empty selection
 * processes it on an io thread and delivers the result on the main thread; back and an empty
 * picker hide the picker again.
 */
package com.lanlario.solmelin.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.lanlario.solmelin.BaseActivity;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.gallery.MainPagerAdapter;
import com.lanlario.solmelin.ui.MediaPickerFragment;
import com.lanlario.solmelin.ui.MediaPickerListener;

import java.util.ArrayList;

public class VideoSelectActivity extends BaseActivity implements MediaPickerListener {

    ConstraintLayout contentLayout;
    FrameLayout transitionLayout;
    FrameLayout containerLayout;
    MediaPickerFragment pickerFragment;
    MainPagerAdapter pagerAdapter;
    /**
     * Read from the "MODE_DATA" extra in initViews, defaulting to 1.
     */
    int mode;

    /**
     * Overwritten from the "is_show_tanstion" extra, which defaults to false when the extra is
     * absent.
     */
    private boolean showTransition = true;
    private String tag = "VideoSelectActivity";

    private Toolbar toolbar;
    private int[] tabTitles = {R.string.tab_videos, R.string.tab_photos};
    private TabLayout tabLayout;
    private ViewPager viewPager;

    // Shows the picker fragment, adding it first if it is not attached yet.
    static void showPickerFragment(VideoSelectActivity activity) {
        // Pending transactions are flushed first so isAdded() sees the hidden add committed in
        // initViews. Without this the fragment could still look unattached and be added a second
        // time.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (activity.pickerFragment.isAdded()) {
            if (activity.pickerFragment.isHidden()) {
                activity.getSupportFragmentManager().beginTransaction().show(activity.pickerFragment).commit();
            }
        } else {
            activity.getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.picker_container, activity.pickerFragment, MediaPickerFragment.class.getName()).
                    show(activity.pickerFragment).
                    commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_video_select, savedInstanceState);
        containerLayout = findViewById(R.id.container_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final void initData(Bundle savedInstanceState) {

        // After a restore the fragment manager may already hold the picker under its class-name
        // tag; reusing it keeps initViews from adding a second copy.
        if(savedInstanceState!=null){
            pickerFragment = (MediaPickerFragment) getSupportFragmentManager().findFragmentByTag(MediaPickerFragment.class.getName());
        }
        if(pickerFragment==null){
            pickerFragment = new MediaPickerFragment();
        }
    }


    @Override
    protected final void findViews() {

        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        if(getIntent()!=null) {
            showTransition = getIntent().getBooleanExtra("is_show_tanstion",false);
            transitionLayout = findViewById(R.id.transition_layout);
            contentLayout = findViewById(R.id.content_layout);

            // The delayed fade runs only on API 21 and later with the extra set; otherwise the
            // transition layout is hidden and the content is shown at once.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP && showTransition){
                new Handler().postDelayed(new VideoSelectFadeRunnable(VideoSelectActivity.this), 500);
            }else{
                transitionLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected final void initViews() {


        mode = getIntent().getIntExtra("MODE_DATA", 1);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener2(VideoSelectActivity.this));
        // Only the videos title becomes a tab here, and setupWithViewPager then repopulates the
        // tabs from the adapter's page titles.
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.setupWithViewPager(viewPager);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setListener(new VideoSelectItemListener(VideoSelectActivity.this));

        viewPager.setAdapter(pagerAdapter);

        pickerFragment.setListener(this);

        // The picker is added hidden, so showPickerFragment later only has to show it; the tag
        // lets initData find it after a restore.
        if (!pickerFragment.isAdded()) {
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.picker_container, pickerFragment, MediaPickerFragment.class.getName()).
                    hide(pickerFragment).
                    commit();
        }
    }


    @Override
    public final void onMediaConfirmed(final ArrayList<LHHMediaItemRes> uri) {

        // A null list throws, while an empty list only shows a toast.
        if(uri==null){
            throw new NullPointerException("uri is null");
        }
        if(uri.size()==0){
            Toast.makeText(VideoSelectActivity.this,R.string.nothing_selected,Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // VideoSelectSubscriber runs on Schedulers.io() and VideoSelectFinishCallback receives the
        // result on the main thread; both get the same list.
        io.reactivex.Observable
                .create(new VideoSelectSubscriber(VideoSelectActivity.this, uri))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoSelectFinishCallback(VideoSelectActivity.this, uri));

    }

    @Override
    public final void onMediaEmpty() {
        hideFragment();
    }

    /**
     * Clears the picker's media, then hides it in a new transaction; the fragment stays added, so
     * it can be shown again.
     */
    final void hideFragment() {
        pickerFragment.clearMedia();
        getSupportFragmentManager().beginTransaction().hide(pickerFragment).commit();
    }


    @Override
    public void onBackPressed() {
        // Back first hides a visible picker, and only leaves the activity when the picker is not
        // visible.
        if (pickerFragment.isVisible()) {
            hideFragment();
        } else {
            super.onBackPressed();
        }
    }

}
