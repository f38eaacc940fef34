/*
 * Lets a touch on the track scrub the video. The x coordinate is clamped to the track, scaled to a
 * time within the video's length and passed to requestSeek on move, up and cancel. A down event
 * sets prepared and posts TouchStartRunnable, while up and cancel clear prepared. Every event is
 * consumed, even when no video or duration is loaded.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.view.MotionEvent;
import android.view.View;

final class TouchSeekListener implements View.OnTouchListener {
    final MV_VideoCutView cutView;

    TouchSeekListener(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (cutView.videoPath == null) return true;
        if (cutView.durationProvider == null) return true;

        float x = event.getX();
        // Touches beyond either edge map to 0 or to the full length.
        if (x < 0.0F) x = 0.0F;

        if (x > cutView.trackWidthPx) x = cutView.trackWidthPx;

        // Map the touch position on the track to a playback position
        int totalTime = cutView.durationProvider.getProgress();
        // For example, x 150 on a 300 px track with a length of 10000 ms gives 5000.
        int seekPosition = (int) (x * totalTime * 1.0D / (float) cutView.trackWidthPx);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cutView.prepared = true;
                cutView.handler.post(new TouchStartRunnable(this));
                break;
            case MotionEvent.ACTION_MOVE:
                cutView.requestSeek(seekPosition);
                break;
            case MotionEvent.ACTION_UP:
                cutView.prepared = false;
                cutView.requestSeek(seekPosition);
                break;
            case MotionEvent.ACTION_CANCEL:
                cutView.prepared = false;
                cutView.requestSeek(seekPosition);
                break;
            default:
                break;
        }

        return true;
    }
}
