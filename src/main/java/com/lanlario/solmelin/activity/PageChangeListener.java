/*
 * Keeps MainActivity's preview and time label in step with the video timeline. Dragging pauses
 * playback, a selected position seeks and shows the time, and idle resumes at the last position if
 * the timeline moved.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.VideoPageListener;

final class PageChangeListener implements VideoPageListener {
    final MainActivity activity;

    PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDragging() {
        this.activity.lastPosition = 0;
        if (this.activity.previewView.isPlaying()) {
            this.activity.previewView.pause();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.lastPosition = position;
        this.activity.previewView.seekTo(position);
        // Only the shown time is capped at the total duration; for example, 95000 with a 90000
        // total shows 01:30.
        if (position > this.activity.clipManager.calcDuration()) {
            position = this.activity.clipManager.calcDuration();
        }
        this.activity.titleText.setText(String.format("%02d:%02d", position / 1000 / 60, position / 1000 % 60));
    }

    @Override
    public final void onIdle() {
        if (this.activity.videoRecycler.getElapsedDuration() != this.activity.lastPosition) {
            this.activity.previewView.resume();
            this.activity.previewView.seekTo(this.activity.lastPosition);
        }
    }
}
