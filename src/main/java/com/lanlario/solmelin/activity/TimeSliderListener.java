/*
 * Handles the sticker time slider in the main activity. A range change stores the new start and
 * end fractions in the sticker entry, selects that sticker on the preview, seeks to the relevant
 * point and shows the time as minutes and seconds in the title. Adding opens the sticker bar for
 * type 1 and the GIF library for type 3. Any other type adds a new text, limited to 30 kind-2
 * entries.
 */
package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.lanlario.solmelin.R;

import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.videoeffect.widget.StickerControlCallback;

final class TimeSliderListener implements StickerControlCallback {
    final MainActivity activity;

    TimeSliderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerChanged(int id, float startPct, float endPct, boolean reset) {
        MainActivity.clearSaved(activity);
        if (activity.stickerEntryManager != null) {
            StickerEntry entry = activity.stickerEntryManager.getAt(id, activity.stickerType);
            if (entry != null) {
                // Old and new ranges are compared in thousandths of the timeline, so a move
                // smaller than 0.001 counts as no change.
                int origStart = (int) (entry.startRatio * 1000.0f);
                int origEnd = (int) (entry.endRatio * 1000.0f);
                int newStart = (int) (1000.0f * startPct);
                int newEnd = (int) (1000.0f * endPct);
                // seek to the end point when only the end handle moved
                float trimStart;
                if (reset || newStart != origStart || newEnd == origEnd) {
                    trimStart = startPct;
                } else {
                    trimStart = endPct;
                }
                entry.startRatio = startPct;
                entry.endRatio = endPct;
                if (activity.previewView != null) {
                    // On reset the selection is first cleared with -1, and then the entry's
                    // sticker is selected.
                    if (reset) {
                        activity.previewView.selectSticker(-1);
                    }
                    activity.previewView.selectSticker(entry.id);
                    int durationMs = activity.previewView.getDuration();
                    // The displayed time is the seek ratio times the duration. For example, 0.5 of
                    // 150000 ms is 75000 ms, which gives 75 seconds, shown as 01:15.
                    int currentMs = (int) (((float) durationMs) * trimStart);
                    activity.previewView.seekToRatio(trimStart);
                    if (activity.titleText != null) {
                        activity.titleText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((currentMs / 1000) / 60), Integer.valueOf((currentMs / 1000) % 60)}));
                    }
                }
            }
        }
    }

    @Override
    public final void onAddClicked() {
        activity.removeBottomViews();
        activity.stickerView = null;
        if (activity.stickerType == 1) {
            MainActivity.showStickerBar(activity);
        } else if (activity.stickerType == 3) {
            MainActivity.openGifLibrary(activity);
        } else {
            if (activity.stickerEntryManager == null) {
                activity.stickerEntryManager = StickerList.getInstance();
            }
            // Types other than 1 and 3 take the text path, which refuses a new text once 30 kind-2
            // entries exist and shows a toast instead.
            if (activity.stickerEntryManager.count(2) >= 30) {
                Toast.makeText(activity, String.format(activity.getResources().getString(R.string.text_limit), new Object[]{Integer.valueOf(30)}), Toast.LENGTH_LONG).show();
            } else if (activity.instaTextView != null) {
                activity.instaTextView.addText();
            }
        }
        // selectedStickerId is reset to -1 in every mode.
        activity.selectedStickerId = -1;
    }
}
