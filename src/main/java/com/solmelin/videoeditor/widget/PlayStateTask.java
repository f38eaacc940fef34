package com.solmelin.videoeditor.widget;

import android.view.View;

/**
 * Shows the start button while the preview is stopped and hides it while it plays.
 */
final class PlayStateTask implements Runnable {
    final VideoImageShowView view;
    final boolean playing;

    PlayStateTask(VideoImageShowView view, boolean playing) {
        this.view = view;
        this.playing = playing;
    }

    @Override
    public final void run() {
        if (view.startButton != null) {
            view.startButton.setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
