/*
 * Supplies the reverse-effect screen's hooks: a music library opened for a result with request
 * code 2, this app's ShareActivity, an exit dialog on back, and export on the export button.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lanlario.solmelin.music.ui.SingleGroupMusicLibraryActivity;

import org.cynefen.videoeffect.activity.VideoEffectReverseActivity;

public class SubVideoEffectReverseActivity extends VideoEffectReverseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected final void openMusicLibrary() {
        startActivityForResult(new Intent(this, SingleGroupMusicLibraryActivity.class), 2);
    }

    @Override
    protected final Class<?> getShareActivityClass() {
        return ShareActivity.class;
    }

    @Override
    protected final void handleBack() {
        showExitDialog();
    }

    @Override
    protected final void onExportClicked() {
        // Export starts at once with no extra check.
        exportVideo();
    }
}
