package com.lanlario.solmelin.activity;

final class PlaybackControlListener implements com.lanlario.solmelin.ui.VideoScrollCallback {
    final MagicActivity activity;

    PlaybackControlListener(MagicActivity magicActivity) {
        activity = magicActivity;
    }

    @Override
    public final void onDragging() {
        // Dragging clears the stored position and pauses playback.
        activity.progress = 0;
        if (activity.videoShowView.isPlaying()) {
            activity.videoShowView.pause();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        activity.progress = position;
        activity.videoShowView.seekTo(position);
        // The stored value and the value passed to seekTo stay unclamped. Only the displayed
        // time is capped at the total duration.
        if (position > activity.clipManager.calcDuration()) {
            position = activity.clipManager.calcDuration();
        }
        activity.currentTimeText.setText(String.format("%02d:%02d", position / 1000 / 60, (position / 1000) % 60));
    }

    @Override
    public final void onScrolled(int dx) {
        // Accumulates the horizontal scroll offset across scroll events.
        activity.clipRecyclerView.scrollOffset += dx;
    }
}
