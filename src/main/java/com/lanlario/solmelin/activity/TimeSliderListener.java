package com.lanlario.solmelin.activity;

import android.widget.Toast;

import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.slideshow.sticker.StickerManager;
import org.cynefen.videoeffect.widget.StickerControlCallback;

/**
 * Sticker time slider callback that updates an entry's range, reselects the sticker and seeks the
 * preview.
 */
final class TimeSliderListener implements StickerControlCallback {
    final MainActivity activity;

    TimeSliderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(int id, float startPct, float endPct, boolean reset) {
        MainActivity.access$3400(activity);
        if (activity.stickerManager != null) {
            StickerEntry entry = activity.stickerManager.getEntry(id, activity.stickerMode);
            if (entry != null) {
                // Compared in thousandths, so a start of 0.2504 against a stored 0.2501 counts as
                // unmoved.
                int origStart = (int) (entry.startPercent * 1000.0f);
                int origEnd = (int) (entry.endPercent * 1000.0f);
                int newStart = (int) (1000.0f * startPct);
                int newEnd = (int) (1000.0f * endPct);
                // seek to the end point when only the end handle moved
                float trimStart;
                if (reset || newStart != origStart || newEnd == origEnd) {
                    trimStart = startPct;
                } else {
                    trimStart = endPct;
                }
                entry.startPercent = startPct;
                entry.endPercent = endPct;
                if (activity.videoView != null) {
                    // On reset, the selection is cleared with -1 before the sticker is selected
                    // again.
                    if (reset) {
                        activity.videoView.selectSticker(-1);
                    }
                    activity.videoView.selectSticker(entry.stickerId);
                    int durationMs = activity.videoView.getDuration();
                    // A durationMs of 90000 at trimStart 0.5 gives 45000 ms, shown as 00:45.
                    int currentMs = (int) (((float) durationMs) * trimStart);
                    activity.videoView.setPlaybackRate(trimStart);
                    if (activity.titleText != null) {
                        // Minutes do not wrap into hours, so 3723000 ms shows as 62:03.
                        activity.titleText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((currentMs / 1000) / 60), Integer.valueOf((currentMs / 1000) % 60)}));
                    }
                }
            }
        }
    }

    @Override
    public final void onAddClicked() {
        activity.clearBottomPanels();
        activity.stickerView = null;
        if (activity.stickerMode == 1) {
            MainActivity.access$3900(activity);
        } else if (activity.stickerMode == 3) {
            MainActivity.access$4000(activity);
        } else {
            if (activity.stickerManager == null) {
                activity.stickerManager = StickerManager.getInstance();
            }
            // Other modes count type-2 entries; at 30 or more a toast is shown instead of the
            // editor.
            if (activity.stickerManager.countByType(2) >= 30) {
                Toast.makeText(activity, String.format(activity.getResources().getString(2131689712), new Object[]{Integer.valueOf(30)}), 1).show();
            } else if (activity.instaTextView != null) {
                activity.instaTextView.addText();
            }
        }
        // lastIndex is reset to -1 in every mode.
        activity.lastIndex = -1;
    }
}
