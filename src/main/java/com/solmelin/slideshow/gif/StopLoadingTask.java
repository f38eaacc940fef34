/*
 * Posted by onLoadFinished when the first load holds less than a page. It marks the fragment's
 * refresh view fully loaded, or does nothing if there is no view.
 */
package com.solmelin.slideshow.gif;

 final class StopLoadingTask implements Runnable {
    final BaseGifLibraryFragment fragment;

    StopLoadingTask(BaseGifLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.refreshView != null) {
            fragment.refreshView.setLoadComplete(true);
        }
    }
}
