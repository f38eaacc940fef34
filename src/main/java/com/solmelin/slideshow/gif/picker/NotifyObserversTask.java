/*
 * Posted by DownloadReceiver on the main looper; passes the received Intent to every observer of
 * the receiver's Observable, so holders handle it on the UI thread.
 */
package com.solmelin.slideshow.gif.picker;

import android.content.Intent;

final class NotifyObserversTask implements Runnable{
	final DownloadReceiver receiver;
	final Intent intent;
	NotifyObserversTask(DownloadReceiver receiver, Intent intent) {
		this.receiver = receiver;
		this.intent = intent;
	}

	@Override
	public final void run() {
		receiver.observable.notifyObservers(intent);
	}


}
