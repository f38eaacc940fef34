package com.lanlario.solmelin.activity;

import org.zenritec.onlinemusiclibrary.music.MusicBarListener;
import org.zenritec.onlinemusiclibrary.music.MusicSelectView;

/**
 * Routes music bar events to the activity; every handler here tolerates a null videoView.
 */
final class MusicSelectListener extends MusicBarListener {
    final MagicActivity activity;

    MusicSelectListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.hideBottomPanels();
    }

    @Override
    public final void onMusicRemoved() {
        MagicActivity.access$5100(activity);
        activity.musicPath = null;
        // Recording ends and both trim bounds are set to 100 only while a video view exists;
        // musicPath is cleared either way.
        if (activity.videoView != null) {
            activity.videoView.endRecording();
            activity.videoView.setTrimRange(100, 100);
        }
    }

    @Override
    public final void onRangeChanging(int startPct, int endPct) {
        // While dragging, only access$5100 runs; the trim range is applied once, in
        // onRangeChanged.
        MagicActivity.access$5100(activity);
    }

    @Override
    public final void onRangeChanged(int startPct, int endPct) {
        MagicActivity.access$5100(activity);
        if (activity.videoView != null) {
            activity.videoView.setTrimRange(startPct, endPct);
        }
    }

    @Override
    public final void onSelectMusic() {
        if (activity.videoView != null) {
            activity.videoView.pause();
            // With autoPlay set, playback is paused and no MusicSelectView is built.
            if (activity.autoPlay) {
                MagicActivity.access$1800(activity);
                return;
            }
            // A new view is built on each call, and its listeners point back to this listener.
            activity.musicSelectView = new MusicSelectView(activity);
            activity.musicSelectView.setOnMusicSelectListener(new MusicSelectCallback(this));
            activity.musicSelectView.setOnClickListener(new MusicSelectClickListener(this));
        }
    }
}
