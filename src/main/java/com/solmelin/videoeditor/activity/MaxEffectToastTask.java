/*
 * Runnable that shows a short toast built from the max_effect_num string resource, with 30 passed
 * as its format argument. It takes the resources and context from the EffectSeekListener's editor.
 */
package com.solmelin.videoeditor.activity;

import android.widget.Toast;

import org.cynefen.musicvideo.slideshowtemp.R;

final class MaxEffectToastTask implements Runnable {
    final EffectSeekListener listener;

    MaxEffectToastTask(EffectSeekListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        String string = this.listener.editor.getResources().getString(R.string.max_effect_num);
        Toast.makeText(this.listener.editor, String.format(string, new Object[]{Integer.valueOf(30)}), Toast.LENGTH_SHORT).show();
    }
}
