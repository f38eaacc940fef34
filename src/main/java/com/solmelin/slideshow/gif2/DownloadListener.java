/*
 * Events from DownloadDialog: completion once the bar finishes, and closing through the cancel
 * button together with whether that cancelled.
 */
package com.solmelin.slideshow.gif2;

public interface DownloadListener {
	public void onDownloadComplete();
	public void onDialogClosed(boolean cancelled);
}
