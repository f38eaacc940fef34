package com.solmelin.videoeditor.widget;

import android.widget.Toast;

/**
 * Shows a message of the engine, such as the path of a clip that could not be played.
 */
final class PathTask implements Runnable {
    final VideoImageShowView view;
    final String path;

    PathTask(VideoImageShowView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public final void run() {
        if (path != null) {
            Toast.makeText(view.getContext(), path, Toast.LENGTH_SHORT).show();
        }
    }
}
