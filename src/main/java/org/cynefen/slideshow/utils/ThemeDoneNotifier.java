/*
 * Posted to the loader's handler when theme loading ends. It only calls onSuccess, so the stored
 * bitmap and layer lists are not passed on.
 */
package org.cynefen.slideshow.utils;

import java.util.List;

final class ThemeDoneNotifier implements Runnable {

	final ThemeImageLoadTask task;
	final List bitmaps;
	final List themes;

	ThemeDoneNotifier(ThemeImageLoadTask task, List bitmaps, List themes) {
		this.task = task;
		this.bitmaps = bitmaps;
		this.themes = themes;
	}

	@Override
	public final void run() {
		if (task.loader.listener != null)
			task.loader.listener.onSuccess();
	}
}
