/*
 * Loads the image of the controller's current transition when its resource type is
 * MUTIPLE_IMAGES_IN_ONE, through the controller's bitmap cache, unless that cache is null or
 * released. A missing transition resource ends the run. The asset flag comes from the resource's
 * save type and deferral from loadImmediately, and TransResCallback refreshes the controller once
 * a usable bitmap arrives.
 */
package org.cynefen.slideshow.view;

import org.cynefen.slideshow.trans.TransRes;

final class LoadTransResRunnable implements Runnable {
    final ListLoadCallback wrapper;

    LoadTransResRunnable(ListLoadCallback callback) {
        super();
        this.wrapper = callback;
    }

    @Override
    public final void run() {
        if (wrapper.owner.currentTrans != null) {
            TransRes transRes = wrapper.owner.currentTrans.getTransition();
            if (transRes == null) {
                return;
            }
            TransRes.ResType resType = transRes.resType;
            if (resType == TransRes.ResType.MUTIPLE_IMAGES_IN_ONE) {
                if ((wrapper.owner.bitmapCache != null) && (!wrapper.owner.bitmapCache.isReleased())) {
                    {
                        String resPath = transRes.getImagePath();

                        boolean isAsset = transRes.saveType == TransRes.ResSaveType.ASSETS;
                        wrapper.owner.bitmapCache.loadImageFromPath(wrapper.owner.context,
                                resPath, isAsset,
                                new TransResCallback(this), !wrapper.owner.loadImmediately);
                    }
                }
            }
        }
    }
}
