/*
 * Clears the audio-done flag and the audio state, then posts 291 so RenderHandler checks the size
 * and restarts encoding.
 */
package org.cynefen.lib.filter.gpu.compose;

final class ResetTask implements Runnable {
    final VideoComposer renderer;

    ResetTask(VideoComposer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        this.renderer.audioDone = false;
        this.renderer.state = 0;
        this.renderer.handler.sendEmptyMessage(291);
    }
}
