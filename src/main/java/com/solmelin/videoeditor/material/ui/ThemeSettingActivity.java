/*
 * Shows installed themes in a list that can be reordered by dragging. onCreate builds the adapter
 * and attaches an ItemTouchHelper driven by ItemTouchCallback. It then starts an asynchronous
 * load, whose result ThemeLoadCallback puts into the saved order before adding it to the adapter.
 */
package com.solmelin.videoeditor.material.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.material.widget.WrapContentLinearLayoutManager;

import org.cynefen.musicvideo.slideshowtemp.R;

public class ThemeSettingActivity extends AppCompatActivity {

    /**
     * Read by DragTouchListener through each row's adapter, so it is assigned in onCreate before
     * any row exists.
     */
    android.support.v7.widget.helper.ItemTouchHelper touchHelper;
    ThemeDownloader themeLoader;
    public static String selectedThemeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_theme_setting);

        RecyclerView rvData = (RecyclerView)findViewById(R.id.rv_data);
        findViewById(R.id.material_img_back).setOnClickListener(new SettingBackClickListener(this));

        // Setup RecyclerView
        rvData.setLayoutManager(new WrapContentLinearLayoutManager(this));
        SettingAdapter adapter = new SettingAdapter(this);
        rvData.setAdapter(adapter);
        touchHelper = new android.support.v7.widget.helper.ItemTouchHelper(new ItemTouchCallback(this, adapter));
        touchHelper.attachToRecyclerView(rvData);
        themeLoader = new ThemeDownloader(this);
        // The load starts only after the helper is attached, so rows added later can already be
        // dragged.
        themeLoader.loadThemesAsync(new ThemeLoadCallback(this, adapter));
    }

}
