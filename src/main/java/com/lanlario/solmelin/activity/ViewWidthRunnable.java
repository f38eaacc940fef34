/*
 * Sets the preview's base height to its current width; getWidth is zero until layout happens.
 */
package com.lanlario.solmelin.activity;

final class ViewWidthRunnable implements Runnable {
	final MagicActivity activity;

	ViewWidthRunnable(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.videoShowView.setBaseHeight(activity.videoShowView.getWidth());
	}
}
