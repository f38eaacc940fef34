/*
 * Relays effect bar events to the video editor activity: going back, dragging an effect's time
 * range, adding an effect and selecting one. A range drag pauses playback, stores the new range on
 * the effect, and then seeks both the video and the time bar to the edge that moved. Adding and
 * selecting work through the editor's bottom panel and through tasks posted to its UI handler.
 */
package com.solmelin.videoeditor.activity;

import org.cynefen.slideshow.filter.effect.SpecialEffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

final class EffectSeekListener extends org.cynefen.videoeffect.widget.EffectBarListener {
    /**
     * The editor whose views, effect list and handler all of these callbacks read and write.
     */
    final VideoEditorActivity editor;

    EffectSeekListener(VideoEditorActivity activity) {
        editor = activity;
    }

    @Override
    public final void onBack() {
        editor.handleBack();
    }

    @Override
    public final void onRangeChanged(int index, float start, float end, boolean isLeft) {
        // Both the editor's own pause and the view's pause run, so playback is stopped before the
        // range and position change under it.
        editor.pausePlayback();
        if (editor.videoView != null) {
            editor.videoView.pause();
        }
        if (editor.effectFilterGroup != null) {
            SpecialEffectRes effect = editor.effectFilterGroup.getItemAt(index);
            if (effect != null) {
                // The stored range is scaled by 1000 and cut to int, so old and new edges are
                // compared to a thousandth rather than as exact floats.
                int startTime = (int) (effect.getRangeStart() * 1000);
                int endTime = (int) (effect.getRangeEnd() * 1000);
                float seekPosition;
                // The end is previewed only when the right handle was dragged, the start is
                // unchanged and the end moved. Every other case seeks to the start. For example,
                // stored 0.2–0.5 and new 0.2–0.6 with isLeft false seeks to 0.6.
                if (!isLeft && (int) (start * 1000) == startTime && (int) (end * 1000) != endTime) {
                    seekPosition = end;
                } else {
                    seekPosition = start;
                }

                // The new range is written to the effect before the seek, whichever edge was
                // chosen.
                effect.setRange(start, end);
                if (editor.videoView != null) {
                    editor.videoView.seekToRatio(seekPosition);
                    if (editor.timeSeekBar != null) {
                        // The ratio is turned into a position by multiplying by the video duration
                        // and is treated as milliseconds. With 0.25 and a duration of 120000 the
                        // bar moves to 30000 and the label reads 00:30.
                        int progress = (int) (seekPosition * editor.videoView.getDuration());
                        editor.timeSeekBar.setProgress(progress);
                        editor.currentTimeView.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(progress / 1000 / 60), Integer.valueOf(progress / 1000 % 60)}));
                    }
                }
            }
        }
    }

    @Override
    public final void onAddClicked() {
        if (editor.videoView != null) {
            editor.videoView.pause();
        }
        if (editor.effectFilterGroup == null) {
            // The list is created on first use so the count check below always has something to
            // read.
            editor.effectFilterGroup = new org.cynefen.slideshow.filter.effect.EffectList();
        }
        // Once the list holds 30 or more effects, a toast task is posted instead of opening the
        // effect panel, so this path adds nothing more.
        if (editor.effectFilterGroup.getCount() >= 30) {
            editor.uiHandler.post(new MaxEffectToastTask(this));
        } else {
            editor.showBottomPanel(BottomType.EFFECT);
        }
    }

    @Override
    public final void onItemSelected(int index) {
        editor.pausePlayback();
        // The selected item is refreshed later on the UI handler, after playback has already been
        // paused.
        editor.uiHandler.post(new RefreshSelectedEffectTask(this, index));
    }
}
