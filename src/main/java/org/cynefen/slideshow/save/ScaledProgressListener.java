/*
 * Maps the renderer's own 0..1 progress onto the tail of overall progress as progressBase plus
 * progressOffset times progress, after frame rendering has used the range up to the base.
 */
package org.cynefen.slideshow.save;

import org.cynefen.lib.filter.gpu.compose.ProgressCallback;

final class ScaledProgressListener implements ProgressCallback {
    final float progressBase;

    final VideoConverter converter;

    ScaledProgressListener(VideoConverter converter, float progressBase) {
        this.converter = converter;
        this.progressBase = progressBase;
    }

    @Override
    public final void onProgress(float progress) {
        float scaledProgress = this.progressBase + (this.converter.progressOffset * progress);
        int percent = (int) (100.0f * scaledProgress);
        // Only a change in the whole percent is reported. With base 0.8 and offset 0.2, progress
        // 0.5 gives 0.9, which is 90 percent, and later calls that stay at 90 percent are dropped.
        if (percent != this.converter.lastPercent) {
            this.converter.lastPercent = percent;
            if (this.converter.listener != null) {
                this.converter.listener.onProgress(scaledProgress);
            }
        }
    }
}
