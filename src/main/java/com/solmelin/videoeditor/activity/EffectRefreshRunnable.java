/*
 * Opens the bottom panel that matches an effect entry's kind. Kind 1 gives STICKER and kind 2
 * gives TEXT; StickerCallback gives text stickers kind 2. Any other value gives GIF.
 */
package com.solmelin.videoeditor.activity;

import org.cynefen.slideshow.sticker.StickerEntry;

final class EffectRefreshRunnable implements Runnable {

    final VideoEditorActivity activity;
    final StickerEntry effect;

    EffectRefreshRunnable(VideoEditorActivity activity, StickerEntry effect) {
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public final void run() {
        if (effect.kind == 1) {
            activity.showBottomPanel(BottomType.STICKER);
        } else if (effect.kind == 2) {
            activity.showBottomPanel(BottomType.TEXT);
        } else {
            activity.showBottomPanel(BottomType.GIF);
        }
    }
}
