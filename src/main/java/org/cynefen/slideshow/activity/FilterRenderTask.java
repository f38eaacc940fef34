/*
 * Sets a MaskEffectFilter of the given type, with the circle mask, on the GPU view. It then keeps
 * re-rendering while the activity's busy flag stays set, and destroys the filter once the flag
 * drops.
 */
package org.cynefen.slideshow.activity;

import org.cynefen.lib.filter.gpu.effect.mask.MaskEffectFilter;
import org.cynefen.musicvideo.slideshowtemp.R;

final class FilterRenderTask implements Runnable {
    final EditActivity activity;
    final int filterType;

    FilterRenderTask(EditActivity activity, int filterType) {
        this.activity = activity;
        this.filterType = filterType;
    }

    @Override
    public final void run() {
        long lastRenderTime = System.currentTimeMillis();
        MaskEffectFilter effectFilter = new MaskEffectFilter(activity.getApplicationContext(), filterType, R.drawable.circle);
        activity.gpuImageView.setFilter(effectFilter);
        // Re-render roughly every 33 ms for as long as the activity stays busy
        while (activity.busy) {
            long currentTime = System.currentTimeMillis();
            // More than 33 ms must pass between renders, about 30 per second at most. The loop
            // never sleeps, so its thread keeps spinning until busy is cleared.
            if (currentTime - lastRenderTime > 33) {
                activity.gpuImageView.requestRender();
                lastRenderTime = currentTime;
            }
        }
        effectFilter.destroy();
    }
}
