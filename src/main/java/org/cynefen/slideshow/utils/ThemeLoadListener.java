/*
 * Success carries no bitmaps; listeners learn only that loading finished or failed.
 */
package org.cynefen.slideshow.utils;

public interface ThemeLoadListener {
	void onSuccess();

	void onError();
}
