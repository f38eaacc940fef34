/*
 * Handles actions from the sticker timeline control. The add action depends on stickerType: 1
 * opens the sticker bar, 3 opens the GIF library, and any other value adds a text unless 30 texts
 * already exist. A range change stores the new start and end ratios on the entry and selects it in
 * the video view. It then seeks the video and the seek bar to the edited edge.
 */
package com.solmelin.videoeditor.activity;

import android.view.ViewGroup;
import android.widget.Toast;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.sticker.StickerEntry;
import org.cynefen.videoeffect.widget.StickerControlListener;

/**
 * 时间线监听
 */
final class TimelineSeekListener extends StickerControlListener {

    final VideoEditorActivity activity;

    TimelineSeekListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddClicked() {
        if (activity.stickerType == 1) {
            activity.showStickerBar();
        } else if (activity.stickerType == 3) {
            activity.openGifLibrary();
        } else {
            if (activity.stickerManager == null) {
                activity.stickerManager = StickerList.getInstance();
            }
            // Kind 2 entries are the text stickers StickerCallback creates, so only texts count
            // toward the limit of 30.
            int textCount = activity.stickerManager.count(2);
            if (textCount >= 30) {
                String format = activity.getResources().getString(R.string.max_text_num);
                String msg = String.format(format, 30);
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            } else {
                if (activity.textPanel != null) {
                    ViewGroup parent = (ViewGroup) activity.textPanel.getParent();
                    if (parent != null) {
                        parent.removeView(activity.textPanel);
                    }
                    activity.textPanel.clearSelection();
                    activity.textPanel = null;
                }
                if (activity.instaTextView != null) {
                    activity.instaTextView.addText();
                }
            }
        }
    }

    @Override
    public final void onReset() {
        activity.handleBack();
    }

    @Override
    public final void onStickerChanged(int id, float startRatio, float endRatio, boolean isTapReset) {
        VideoEditorActivity.syncStickerState(activity);
        if (activity.stickerManager != null) {
            StickerEntry entry = activity.stickerManager.findByIdAndType(id, activity.stickerType);
            // If no entry has this id and the current stickerType, nothing changes, not even the
            // stored ratios.
            if (entry == null) {
                return;
            }
            // Old and new edges are compared as whole thousandths. An old start of 0.2501 and a
            // new one of 0.2504 both give 250, so that move counts as no change to the start.
            int startTime = (int) (entry.startRatio * 1000);
            int endTime = (int) (entry.endRatio * 1000);
            int changeType;
            float seekRatio;

            int startMillis = (int) (startRatio * 1000);
            int endMillis = (int) (endRatio * 1000);

            // 只拖动了结束点时定位到结束位置，否则定位到开始位置
            if (!isTapReset && startMillis == startTime && endMillis != endTime) {
                changeType = 0;
                seekRatio = endRatio;
            } else {
                changeType = 1;
                seekRatio = startRatio;
            }

            // The new ratios are stored before the video view check, so the entry updates even
            // when there is no view.
            entry.startRatio = startRatio;
            entry.endRatio = endRatio;

            if (activity.videoView == null) {
                return;
            }

            if (isTapReset) {
                activity.videoView.selectSticker(-1);
            }
            activity.videoView.selectSticker(entry.id);

            // With a duration of 20000 and a seekRatio of 0.25, seekTime is 5000. It becomes 4990
            // for an end-only drag and 5010 otherwise. The video seeks by ratio, so only the seek
            // bar and label use this shifted time.
            int seekTime = (int) (activity.videoView.getDuration() * seekRatio);
            if (changeType == 0) {
                seekTime -= 10;
            } else {
                seekTime += 10;
            }
            activity.videoView.seekToRatio(seekRatio);
            // With no seek bar, the time label is not updated either.
            if (activity.timeSeekBar == null) {
                return;
            }
            activity.timeSeekBar.setProgress(seekTime);
            activity.currentTimeView.setText(String.format("%02d:%02d", seekTime / 1000 / 60, seekTime / 1000 % 60));
        }
    }
}
