/*
 * Progress callback with empty defaults, so subclasses override only what they need.
 */
package org.cynefen.slideshow.edit.view;

public class ProgressCallback {

    public void onProgress(float progress){}
    public void onFinish(){}
}
