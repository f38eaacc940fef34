/*
 * Called by title clicks with the tapped position, after the adapter has moved its highlight.
 */
package com.solmelin.slideshow.gif.picker;

public interface OnTitleSelectedListener {
	public void onTitleSelected(int index);
}
