/*
 * Sets a GPU filter on the slide view's image view. SlideViewListener posts it so the change runs
 * on the view's handler thread, and it is skipped if the image view is null.
 */
package org.cynefen.slideshow.view;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

final class SetFilterTask implements Runnable {
    SetFilterTask(SlideViewListener listener, GPUImageFilter filter) {
        this.listener = listener;
        this.filter = filter;
    }

    @Override
    public final void run() {
        if(this.listener.slideView.gpuImageView != null) {
            this.listener.slideView.gpuImageView.setFilter(this.filter);
        }

    }

    final SlideViewListener listener;
    final GPUImageFilter filter;
}
