/*
 * Shows the theme library as a two-column grid and returns or forwards the chosen theme. onCreate
 * asks ThemeManager for the list, which arrives through ThemeListCallback and UpdateListRunnable,
 * and wires the back, settings and title buttons. The launching intent's extras, read by
 * ThemeSelectListener at selection time, decide where a chosen theme goes.
 */
package com.solmelin.videoeditor.material.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solmelin.videoeditor.material.cache.theme.ThemeManager;

import org.cynefen.musicvideo.slideshowtemp.R;

public class ThemeMaterialLib extends AppCompatActivity {

    private FrameLayout bannerLayout;
    String pkgName,className;
    ThemeLibAdapter themeAdapter;
    boolean fromHome = false;
    int clickCount = 0;
    /**
     * Shared with TitleClickListener, which measures rapid title taps against this time.
     */
    long lastClickTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_theme_material_lib);

        themeAdapter = new ThemeLibAdapter(this);
        // The list is fetched once, when the library first opens, and shown when it arrives.
        if (!ThemeManager.getInstance().isRequested()) {
            ThemeManager.getInstance().refresh(this, new ThemeListCallback(this));
        }
        // sortAndLoad is called on every creation, with its own callback, whether or not a refresh
        // was started above.
        ThemeManager.getInstance().sortAndLoad(new ThemeListCallback(this));
        themeAdapter.setOnItemClickListener(new ThemeSelectListener(this));

        RecyclerView libList = (RecyclerView) findViewById(R.id.theme_list);
        libList.setLayoutManager(new GridLayoutManager(this, 2));
        libList.setAdapter(themeAdapter);

        findViewById(R.id.material_img_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.material_img_setting).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.fl_title).setOnClickListener(new TitleClickListener(this));

        // These extras are read only when a theme is selected, so reading them after the listeners
        // are set is enough.
        fromHome = getIntent().getBooleanExtra("is_from_home", false);
        pkgName = getIntent().getStringExtra("pkg_name");
        className = getIntent().getStringExtra("class_name");
        bannerLayout = (FrameLayout) findViewById(R.id.fl_banner);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if(themeAdapter != null){
            // Rebinding every cell updates the Apply and Free labels, which are computed from the
            // download state at bind time.
            themeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }
}
