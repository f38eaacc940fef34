/*
 * Runnable posted by MusicButtonClickListener that asks the activity to show its bottom panel of
 * type MUSIC.
 */
package com.solmelin.videoeditor.activity;

final class MusicButtonTask implements Runnable {
    final MusicButtonClickListener listener;

    MusicButtonTask(MusicButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.showBottomPanel(BottomType.MUSIC);
    }
}
