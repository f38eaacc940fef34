/*
 * Switches the editor's renderer on, but only if a renderer exists and the editor is active when
 * the task runs.
 */
package com.solmelin.videoeditor.clips;

final class EnableTask
        implements Runnable {
    final VideoEditor owner;

    EnableTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        if ((this.owner.renderer != null) && (this.owner.active)) {
            this.owner.renderer.setEnabled(true);
        }
    }
}
