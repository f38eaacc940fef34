/*
 * Full-screen, untitled screen that shows three sticker categories as tabs in a ViewPager and
 * returns the tapped sticker to its caller. The pager adapter builds one grid fragment per tab and
 * passes each the activity as its listener. A tap in any grid comes back through
 * onStickerSelected, which puts the sticker's file name and a category code into the result Intent
 * and closes the screen. The top back frame and the Back key both close it without setting a
 * result.
 */
package com.solmelin.lib.sticker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solmelin.instasticker.R;
import com.solmelin.lib.resource.MaterialResource;
import com.solmelin.lib.sticker.category.StickerType;
import com.solmelin.lib.sticker.data.adapter.StickerPagerAdapter;
import com.solmelin.lib.sticker.fragment.OnStickerSelectedListener;
import com.solmelin.viewpagerindicator.LHHTabPageIndicator;

public class LHHMainStickerActivity extends FragmentActivity implements OnStickerSelectedListener {

    StickerPagerAdapter stickerAdapter;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the framework rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_bmsticker);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Adapter for fill fragments
        stickerAdapter = new StickerPagerAdapter(getSupportFragmentManager(), this);
        // Set before the pager gets the adapter, because each fragment that getItem creates takes
        // whatever listener is set at that moment.
        stickerAdapter.setListener(this);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(stickerAdapter);
        
        // Indicator
        LHHTabPageIndicator indicator = (LHHTabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);

		// listener for back press
        FrameLayout back = (FrameLayout) findViewById(R.id.vTopBack);
        back.setOnClickListener(new BackClickListener(this));

    }

    @Override
    public final void onStickerSelected(MaterialResource resource, int type) {
        Intent data = new Intent();
        String stickerType;
        // Category codes put in the result: EMOJI gives "1", HEART gives "2", and CUTE or any
        // other value gives "3".
        if (type == StickerType.EMOJI) {
            stickerType = "1";
        } else if (type == StickerType.HEART) {
            stickerType = "2";
        } else {
            stickerType = "3";
        }
        data.putExtra("stickerResName", resource.getFileName());
        data.putExtra("stickerType", stickerType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (stickerAdapter != null) {
            stickerAdapter.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // False for every key, so none is reported as handled; the Back key still finishes the
        // activity first.
        return false;
    }
}
