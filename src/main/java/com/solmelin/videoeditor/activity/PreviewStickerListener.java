/*
 * Receives the preview's sticker events by id and keeps the timeline's StickerList in step. A
 * selected id is looked up in the list and, when found, handed to a runnable posted on the
 * editor's UI handler; a deletion and the end of an edit both mark the video unsaved, and a
 * deletion also removes the entry.
 */
package com.solmelin.videoeditor.activity;

import com.solmelin.videoeditor.clips.StickerListener;

import org.cynefen.slideshow.sticker.StickerEntry;

/**
 * Taps on the preview's stickers: a tapped sticker, text or GIF opens its panel; a deleted one
 * leaves the timeline.
 */
final class PreviewStickerListener implements StickerListener {
    final VideoEditorActivity activity;

    PreviewStickerListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerSelected(int id) {
        StickerEntry entry = activity.stickerManager != null ? activity.stickerManager.findById(id) : null;
        if (entry != null) {
            activity.uiHandler.post(new EffectRefreshRunnable(activity, entry));
        }
    }

    @Override
    public final void onStickerDeleted(int id) {
        VideoEditorActivity.recordEdit(activity);
        if (activity.stickerManager != null) {
            activity.stickerManager.removeById(id);
        }
    }

    @Override
    public final void onEditStart() {
    }

    @Override
    public final void onEditEnd() {
        VideoEditorActivity.recordEdit(activity);
    }
}
