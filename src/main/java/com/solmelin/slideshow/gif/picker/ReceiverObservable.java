/*
 * Observable whose notifyObservers sets the changed flag first, because java.util.Observable skips
 * notification without it.
 */
package com.solmelin.slideshow.gif.picker;

import java.util.Observable;

final class ReceiverObservable extends Observable{
	final DownloadReceiver receiver;
	ReceiverObservable(DownloadReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public final void notifyObservers(Object data) {
		setChanged();
		super.notifyObservers(data);
	}
}
