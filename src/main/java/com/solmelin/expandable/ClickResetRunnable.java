package com.solmelin.expandable;

final class ClickResetRunnable implements Runnable {

	final ExpandClickListener clickListener;

	ClickResetRunnable(ExpandClickListener clickListener) {
		this.clickListener = clickListener;
	}

	// This method will be executed once the timer is over
	@Override
	public final void run() {
		// Re-enables header clicks once the duration has passed.
		clickListener.layout.animating = false;
	}
}
