/*
 * Implements the edit panel's callbacks for the editor activity by applying each edit to the
 * selected InputRes items, the clip manager (resManager) and the video player. Most edits mark the
 * project edited with recordEdit and pause or re-seek the player. They then refresh the grid
 * either at once or through a task posted a second later. Reversing a video hands the clip to
 * VideoReverseActivity after the player is released. Confirm and cancel both close the edit panel,
 * and loading state reaches the progress indicator through a posted PlayPauseTask.
 */
package com.solmelin.videoeditor.activity;

import android.content.Intent;
import android.view.View;

import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.edit.view.edit.EditListener;
import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.slideshow.activity.StoragePaths;

import java.io.File;
import java.util.List;

final class TimelineEditListener implements EditListener {
    final VideoEditorActivity activity;

    TimelineEditListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void reverseVideo(InputRes inputRes) {
        // only video items (type 0) with an existing source file can be reversed
        if (inputRes != null && inputRes.type == 0 && inputRes.path != null) {
            try {
                // A missing file, or an exception while checking for it, ends the call without
                // starting anything.
                if (!new File(inputRes.path).exists()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Intent intent = new Intent(this.activity, VideoReverseActivity.class);
            intent.putExtra("inputFile", inputRes.path);
            intent.putExtra("outputPath", StoragePaths.appFolderPath + File.separator + "Reverse");
            // The clip's start, end and window times are sent narrowed to int.
            intent.putExtra("mNowStartTime", (int) inputRes.startTime);
            intent.putExtra("mNowEndTime", (int) inputRes.endTime);
            intent.putExtra("mTotalMaxTime", (int) inputRes.windowTime);
            // mInsertPos is the clip's index plus one, so a clip at index 2 sends 3. Without a
            // clip manager, -1 is sent.
            if (this.activity.resManager != null) {
                intent.putExtra("mInsertPos", this.activity.resManager.indexOfClip(inputRes) + 1);
            } else {
                intent.putExtra("mInsertPos", -1);
            }
            // The shared image cache is cleared and the player released before launching.
            // isReversing is set only when a player existed to release.
            ImageCache.getInstance().clear();
            if (this.activity.videoPlayer != null) {
                this.activity.isReversing = true;
                this.activity.videoPlayer.release();
                System.gc();
            }
            // Request code 769 identifies this launch when its result comes back to the activity.
            this.activity.startActivityForResult(intent, 769);
        }
    }

    @Override
    public final void prepareEdit() {
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.pause();
        }
    }

    @Override
    public final void applySpeed(List<InputRes> list, float value) {
        this.activity.applySpeed(list, value);
    }

    @Override
    public final void applyRotation(List<InputRes> list, int degrees, boolean flipHorizontal, boolean flipVertical) {
        VideoEditorActivity.recordEdit(this.activity);
        InputRes currentRes = null;
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.pause();
            if (this.activity.resManager != null) {
                currentRes = this.activity.resManager.getClipAtTime(this.activity.videoPlayer.getCurrentPosition());
            }
        }
        if (list != null) {
            // If the player's current clip is missing or not listed, the last listed item is used
            // instead. For example, list [A, B] while C plays selects B.
            if ((currentRes == null || !list.contains(currentRes)) && list.size() > 0) {
                currentRes = list.get(list.size() - 1);
            }
            for (InputRes inputRes : list) {
                // keep the rotation within [0, 360)
                int rotation = inputRes.rotation + degrees;
                // The loops wrap any amount: 270 + 180 = 450 becomes 90, and 0 - 90 = -90 becomes
                // 270.
                while (rotation < 0) {
                    rotation += 360;
                }
                while (rotation >= 360) {
                    rotation -= 360;
                }
                // Requested flips toggle the stored ones, so requesting the same flip twice
                // cancels it.
                boolean flipX = inputRes.flipHorizontal;
                boolean flipY = inputRes.flipVertical;
                // when the item is turned sideways the flip axes are swapped
                if ((inputRes.orientation + rotation) % 360 != 90 && (inputRes.orientation + rotation) % 360 != 270) {
                    if (flipHorizontal) {
                        flipX = !flipX;
                    }
                    if (flipVertical) {
                        flipY = !flipY;
                    }
                } else {
                    // Example: orientation 0 with new rotation 90 gives 90, so a horizontal flip
                    // request toggles flipVertical.
                    if (flipHorizontal) {
                        flipY = !flipY;
                    }
                    if (flipVertical) {
                        flipX = !flipX;
                    }
                }
                inputRes.rotation = rotation;
                inputRes.flipHorizontal = flipX;
                inputRes.flipVertical = flipY;
            }
        }
        if (this.activity.videoPlayer != null) {
            // The player then seeks to the chosen clip's timeline start. With no clip or no
            // manager, it re-seeks its own current position.
            if (currentRes != null && this.activity.resManager != null) {
                int startTime = this.activity.resManager.getClipStartTime(currentRes);
                this.activity.videoPlayer.seekTo(startTime);
            } else {
                this.activity.videoPlayer.seekTo(this.activity.videoPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    public final InputRes getCurrentItem() {
        // Returns null when the player or the clip manager is missing; otherwise it returns the
        // clip under the player's current position.
        if (this.activity.videoPlayer == null || this.activity.resManager == null) {
            return null;
        }
        return this.activity.resManager.getClipAtTime(this.activity.videoPlayer.getCurrentPosition());
    }

    @Override
    public final void selectItem(InputRes inputRes) {
        // Without a player the selection is ignored and the play button keeps its state.
        if (this.activity.videoPlayer != null) {
            this.activity.playButton.setVisibility(View.INVISIBLE);
            this.activity.videoPlayer.setResource(inputRes);
        }
    }

    @Override
    public final void onConfirm() {
        // onConfirm and onCancel are identical: both clear isPanelShown and close the edit panel
        // when one exists.
        this.activity.isPanelShown = false;
        if (this.activity.editPanel != null) {
            VideoEditorActivity.closeEditPanel(this.activity);
        }
    }

    @Override
    public final void onCancel() {
        this.activity.isPanelShown = false;
        if (this.activity.editPanel != null) {
            VideoEditorActivity.closeEditPanel(this.activity);
        }
    }

    @Override
    public final void applyBackground(List<InputRes> list, boolean blur, int blurRadius, int color) {
        // A null or empty list, or a missing clip manager, makes the call a no-op with no
        // recordEdit.
        if (this.activity.resManager != null && list != null && list.size() > 0) {
            VideoEditorActivity.recordEdit(this.activity);
            for (InputRes inputRes : list) {
                inputRes.blurDefault = blur;
                // blurDefault is always set. With blur only blurRadius changes, otherwise only
                // backgroundColor.
                if (blur) {
                    inputRes.blurRadius = blurRadius;
                    // A radius of zero or below is stored as 1.
                    if (blurRadius <= 0) {
                        inputRes.blurRadius = 1;
                    }
                } else {
                    inputRes.backgroundColor = color;
                }
                // Each item is passed to recycleClip after its background fields are updated.
                this.activity.resManager.recycleClip(inputRes);
            }
            if (this.activity.videoPlayer != null) {
                // The duration is recomputed, and the player re-seeks its current position, only
                // when a player exists. The grid refresh below is posted either way.
                this.activity.resManager.updateDuration();
                this.activity.videoPlayer.seekTo(this.activity.videoPlayer.getCurrentPosition());
            }
            this.activity.handler.postDelayed(new GridRefreshAfterTrimTask(this), 1000L);
        }
    }

    @Override
    public final void applyScaleMode(List<InputRes> list, int mode) {
        // Same guard as applyBackground. Every listed item gets the same scale mode.
        if (this.activity.resManager != null && list != null && list.size() > 0) {
            VideoEditorActivity.recordEdit(this.activity);
            for (InputRes inputRes : list) {
                inputRes.mode = mode;
                this.activity.resManager.recycleClip(inputRes);
            }
            if (this.activity.videoPlayer != null) {
                this.activity.videoPlayer.seekTo(this.activity.videoPlayer.getCurrentPosition());
            }
            // The grid redraw is posted 1000 ms later through GridRefreshAfterAddTask.
            this.activity.handler.postDelayed(new GridRefreshAfterAddTask(this), 1000L);
        }
    }

    @Override
    public final void clearSelection() {
        // The order is: mark edited, pause, clear the activity's selection, clear the clip
        // manager's selection, update the timeline, then redraw the grid.
        VideoEditorActivity.recordEdit(this.activity);
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.pause();
        }
        this.activity.clearSelectedItems();
        if (this.activity.resManager != null) {
            this.activity.resManager.clearSelection();
        }
        VideoEditorActivity.updateTimeline(this.activity);
        if (this.activity.gridView != null) {
            this.activity.gridView.refresh();
        }
    }

    @Override
    public final void cutVideo(InputRes inputRes, int timeMs, int startTime, int endTime) {
        // The trim applies only to a non-null clip that the manager still contains. Otherwise
        // nothing changes and no edit is recorded.
        if (inputRes != null && this.activity.resManager != null && this.activity.resManager.containsClip(inputRes)) {
            VideoEditorActivity.recordEdit(this.activity);
            inputRes.startTime = startTime;
            inputRes.endTime = endTime;
            // updateDuration returns the new total, which sets the progress bar's maximum and the
            // total label. position starts as the clip's timeline start.
            int totalDuration = this.activity.resManager.updateDuration();
            int position = this.activity.resManager.getClipStartTime(inputRes);
            // the end was moved: show the frame just before the new end
            if (timeMs == endTime) {
                // Example: a clip starting at 10000 and trimmed to 2000..5000 with timeMs 5000
                // gives 10000 - 10 + 3000 - 2 = 12988.
                position -= 10;
                position = position + (endTime - startTime) - 2;
            }
            this.activity.progressBar.setMax(totalDuration);
            this.activity.progressBar.setProgress(position);
            // Times are shown as minutes and seconds: 12988 gives 00:12 and 75000 gives 01:15.
            // Minutes past 99 print with more digits.
            this.activity.currentTimeText.setText(String.format("%02d:%02d", Integer.valueOf(position / 1000 / 60), Integer.valueOf(position / 1000 % 60)));
            this.activity.totalTimeText.setText(String.format("%02d:%02d", Integer.valueOf(totalDuration / 1000 / 60), Integer.valueOf(totalDuration / 1000 % 60)));
            if (this.activity.gridView != null) {
                this.activity.gridView.refresh();
            }
            if (this.activity.videoPlayer != null) {
                this.activity.videoPlayer.commitEdit();
                this.activity.videoPlayer.seekTo(position);
            }
        }
    }

    @Override
    public final void confirmEdit() {
        this.activity.onEditDone();
    }

    @Override
    public final void setLoading(boolean loading) {
        // Posted rather than run directly, so the indicator changes on the handler's thread
        // whichever thread calls setLoading.
        this.activity.handler.post(new PlayPauseTask(this, loading));
    }
}
