/*
 * Carries out the transition panel's callbacks for the editor activity, mainly by writing a
 * TransRes onto each selected VideoImageRes. applyTrans pauses the player and then sets a copied
 * transition, a random one per item, or none. It keeps each item's earlier scale and point
 * settings, then previews the result and notifies the activity. applyTransDuration changes only
 * the duration of transitions already set. The other callbacks report the clip under the player's
 * position, preview a chosen item, forward loading state through a posted TransitionCallbackTask,
 * or close the panel.
 */
package com.solmelin.videoeditor.activity;

import android.graphics.PointF;
import android.view.View;

import com.solmelin.videoeditor.edit.view.trans.TransEditCallback;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;
import java.util.Random;

import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.trans.TransitionManager;
import org.cynefen.slideshow.utils.VideoImageRes;

final class TransitionListener implements TransEditCallback {
    final VideoEditorActivity activity;

    TransitionListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // onConfirm and onClose behave the same: both clear isPanelShown and close the panel if it
        // exists.
        this.activity.isPanelShown = false;
        if (this.activity.transPanel != null) {
            VideoEditorActivity.closeTransPanel(this.activity);
        }
    }

    @Override
    public final void onSkip() {
        // Skipping marks the project edited, asks the activity to refresh its transitions, and
        // then reloads the panel's image list.
        VideoEditorActivity.recordEdit(this.activity);
        VideoEditorActivity.refreshTransitions(this.activity);
        if (this.activity.transPanel != null) {
            this.activity.transPanel.refreshImageList();
        }
    }

    @Override
    public final InputRes getCurrentRes() {
        // Returns null without a player or clip manager; otherwise it returns the clip at the
        // player's current position.
        if (this.activity.videoPlayer == null || this.activity.resManager == null) {
            return null;
        }
        return this.activity.resManager.getClipAtTime(this.activity.videoPlayer.getCurrentPosition());
    }

    @Override
    public final void setSelectedRes(InputRes inputRes) {
        // The preview runs only when both the player and the clip manager exist, and the play
        // button is hidden first.
        if (this.activity.videoPlayer != null && this.activity.resManager != null) {
            this.activity.playButton.setVisibility(View.INVISIBLE);
            this.activity.videoPlayer.previewTransition(inputRes);
        }
    }

    @Override
    public final void applyTrans(List<InputRes> list, TransRes transRes) {
        // Nothing happens unless the list has items and both the player and the clip manager
        // exist.
        if (list != null && list.size() > 0 && this.activity.videoPlayer != null && this.activity.resManager != null) {
            this.activity.videoPlayer.pause();
            try {
                // A 50 ms pause follows the player pause. Any exception thrown during it,
                // including an interrupt, is ignored.
                Thread.sleep(50L);
            } catch (Exception e) {
            }
            this.activity.clearSelectedItems();
            // no transition given: pick a random one per item; "Non": remove transitions
            boolean useRandom;
            if (transRes != null) {
                // Turning Non into null while useRandom stays false sends the call to the clearing
                // branch below.
                if (transRes.name.equalsIgnoreCase("Non")) {
                    transRes = null;
                }
                useRandom = false;
            } else {
                useRandom = true;
            }
            if (transRes != null) {
                for (InputRes inputRes : list) {
                    VideoImageRes videoImageRes = (VideoImageRes) inputRes;
                    // Each item gets its own copy() with the duration set to 1000, whatever the
                    // old transition's duration was.
                    TransRes newTrans = transRes.copy();
                    newTrans.duration = 1000;
                    TransRes oldTrans = videoImageRes.getTransition();
                    // Scale, points and useDefault carry over from the old transition, with the
                    // points rebuilt as new PointF objects. An item without a transition gets
                    // useDefault true.
                    if (oldTrans != null) {
                        newTrans.useDefault = oldTrans.useDefault;
                        newTrans.startScale = oldTrans.startScale;
                        newTrans.endScale = oldTrans.endScale;
                        if (oldTrans.startPoint != null) {
                            newTrans.startPoint = new PointF(oldTrans.startPoint.x, oldTrans.startPoint.y);
                        }
                        if (oldTrans.endPoint != null) {
                            newTrans.endPoint = new PointF(oldTrans.endPoint.x, oldTrans.endPoint.y);
                        }
                    } else {
                        newTrans.useDefault = true;
                    }
                    videoImageRes.transition = newTrans;
                    VideoEditorActivity.recordEdit(this.activity);
                }
            } else if (useRandom) {
                if (this.activity.transitionManager == null) {
                    this.activity.transitionManager = TransitionManager.getInstance(this.activity.getApplicationContext());
                }
                // The generator is seeded from the current time, so the picks differ between
                // calls.
                Random random = new Random(System.currentTimeMillis());
                int count = this.activity.transitionManager.getCount();
                for (InputRes inputRes : list) {
                    VideoImageRes videoImageRes = (VideoImageRes) inputRes;
                    // The remainder can be negative and is made positive. With count 10, index
                    // lies in 0..8 and getTrans receives 1..9.
                    int index = random.nextInt() % (count - 1);
                    if (index < 0) {
                        index *= -1;
                    }
                    if (-1 == index) {
                        index = (index + 1) % (count - 1);
                    }
                    // entry 0 is skipped
                    TransRes newTrans = this.activity.transitionManager.getTrans(index + 1).copy();
                    TransRes oldTrans = videoImageRes.getTransition();
                    if (oldTrans != null) {
                        newTrans.useDefault = oldTrans.useDefault;
                        newTrans.startScale = oldTrans.startScale;
                        newTrans.endScale = oldTrans.endScale;
                        if (oldTrans.startPoint != null) {
                            newTrans.startPoint = new PointF(oldTrans.startPoint.x, oldTrans.startPoint.y);
                        }
                        if (oldTrans.endPoint != null) {
                            newTrans.endPoint = new PointF(oldTrans.endPoint.x, oldTrans.endPoint.y);
                        }
                    } else {
                        newTrans.useDefault = true;
                    }
                    videoImageRes.transition = newTrans;
                }
            } else {
                for (InputRes inputRes : list) {
                    ((VideoImageRes) inputRes).transition = null;
                    VideoEditorActivity.recordEdit(this.activity);
                }
            }
            // The preview starts from the first listed item, provided the manager still holds it.
            InputRes firstRes = list.get(0);
            int index = this.activity.resManager.indexOfClip(firstRes);
            if (index >= 0) {
                // the last item has no following transition, preview the next selected one instead
                if (index == this.activity.resManager.getClipCount() - 1) {
                    if (list.size() > 1) {
                        InputRes secondRes = list.get(1);
                        // Example: with five clips and the list [clip at index 4, clip at index
                        // 1], index 4 is last, so the second clip is previewed if it is still
                        // held.
                        if (this.activity.resManager.indexOfClip(secondRes) >= 0 && this.activity.videoPlayer != null) {
                            this.activity.videoPlayer.previewTransition(secondRes);
                        }
                    }
                } else if (this.activity.videoPlayer != null) {
                    this.activity.videoPlayer.previewTransition(firstRes);
                }
            }
            // onTransitionsChanged runs whenever the guarded block was entered, even when no item
            // could be previewed.
            VideoEditorActivity.onTransitionsChanged(this.activity);
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        // Posted so the indicator changes through the activity's handler rather than in the
        // caller.
        this.activity.handler.post(new TransitionCallbackTask(this, loading));
    }

    @Override
    public final void onClose() {
        this.activity.isPanelShown = false;
        if (this.activity.transPanel != null) {
            VideoEditorActivity.closeTransPanel(this.activity);
        }
    }

    @Override
    public final void onRefresh() {
        // Without a player the refresh leaves the play button untouched.
        if (this.activity.videoPlayer != null) {
            this.activity.playButton.setVisibility(View.INVISIBLE);
            this.activity.videoPlayer.pause();
        }
    }

    @Override
    public final void applyTransDuration(List<InputRes> list, float seconds) {
        if (list != null && list.size() > 0) {
            // Preview is stopped, the play button shown and the selection cleared before the
            // durations change.
            this.activity.stopPreview();
            this.activity.playButton.setVisibility(View.VISIBLE);
            this.activity.clearSelectedItems();
            VideoEditorActivity.recordEdit(this.activity);
            // Seconds become whole milliseconds by truncation: 1.5 gives 1500, and 0.0005 gives 0.
            int duration = (int) (1000.0f * seconds);
            for (InputRes inputRes : list) {
                VideoImageRes videoImageRes = (VideoImageRes) inputRes;
                // Items without a transition still have none afterwards; only existing transitions
                // change.
                if (videoImageRes.transition != null) {
                    videoImageRes.transition.duration = duration;
                }
            }
            // The total duration is recomputed before the timeline is updated.
            if (this.activity.resManager != null) {
                this.activity.resManager.updateDuration();
            }
            VideoEditorActivity.updateTimeline(this.activity);
        }
    }
}
