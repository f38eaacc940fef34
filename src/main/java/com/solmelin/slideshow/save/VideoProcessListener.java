/*
 * Callbacks a save reports to: progress percent, finish and stop.
 */
package com.solmelin.slideshow.save;

public interface VideoProcessListener {

	public abstract void onTranscodingFinished();

	public abstract void onProgress(int percent);

	public abstract void onTranscodingStopped();
}
