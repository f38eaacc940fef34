/*
 * Carries one progress value to the composer's handler thread, where run passes it to
 * reportMixProgress.
 */
package org.cynefen.lib.filter.gpu.compose;

final class ProgressPoster implements Runnable {
    final ExportListenerAdapter parent;
    final float progress;

    ProgressPoster(ExportListenerAdapter parent, float progress) {
        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public final void run() {
        this.parent.owner.reportMixProgress(this.progress);
    }
}
