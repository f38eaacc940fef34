/*
 * Posted when there are no layers or no usable root directory; it reports a plain onSuccess.
 */
package org.cynefen.slideshow.utils;

final class EmptyThemeNotifier implements Runnable {

	final ThemeImageLoadTask task;

	EmptyThemeNotifier(ThemeImageLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.loader.listener != null)
			task.loader.listener.onSuccess();
	}
}
