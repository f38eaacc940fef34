/*
 * Fills in the base video editor's hooks: it names the media selector, GIF library, theme library
 * and share screens the editor opens, opens a single-group music library, and maps exit and export
 * to the parent's dialog and export calls.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.os.Bundle;

import com.solmelin.videoeditor.activity.VideoEditorActivity;
import com.lanlario.solmelin.material.SubGifLibraryActivity;
import com.lanlario.solmelin.material.SubThemeMaterialLib;
import com.lanlario.solmelin.music.ui.SingleGroupMusicLibraryActivity;

public class SubVideoEditorActivity extends VideoEditorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void openMusicLibrary() {
        // Opened for a result under request code 2.
        startActivityForResult(new Intent(SubVideoEditorActivity.this, SingleGroupMusicLibraryActivity.class), 2);
    }

    /**
     * The selector is TemplateMultiVideoSelectorActivity, which in turn starts this editor when it
     * is not adding images.
     */
    @Override
    protected final Class getMediaSelectorClass() {
        return TemplateMultiVideoSelectorActivity.class;
    }

    @Override
    protected final Class<?> getGifLibraryClass() {
        return SubGifLibraryActivity.class;
    }

    @Override
    protected final Class<?> getShareActivityClass() {
        return ShareActivity.class;
    }

    @Override
    protected final Class<?> getThemeLibraryClass() {
        return SubThemeMaterialLib.class;
    }

    @Override
    protected final void handleExit() {
        showExitDialog();
    }

    @Override
    protected final void exportVideo() {
        startExport();
    }
}
