package com.solmelin.libmusic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.solmelin.libmusic.R;

/**
 * The music library screen: the subclass fills the library (loadDataSource) and gives its pages.
 * A track added on a page ends the screen with RESULT_OK and the extras musicTitle, filePath,
 * startTime and endTime (ms).
 */
public abstract class MusicLibraryActivity extends BaseLibraryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(this);
        loadDataSource();
    }

    @Override
    protected CharSequence getToolbarTitle() {
        return getString(R.string.music_library_title);
    }

    protected abstract void loadDataSource();

    final void selectMusic(String title, String filePath, int startTime, int endTime) {
        Intent data = new Intent();
        data.putExtra("musicTitle", title);
        data.putExtra("filePath", filePath);
        data.putExtra("startTime", startTime);
        data.putExtra("endTime", endTime);
        setResult(RESULT_OK, data);
        finish();
    }
}
