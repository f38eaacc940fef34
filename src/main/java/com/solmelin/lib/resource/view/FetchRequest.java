/*
 * Holds the URL, millisecond timeouts and listener for a thread-based fetch; its Handler binds to
 * the constructing thread's Looper, where results are posted.
 */
package com.solmelin.lib.resource.view;

import android.os.Handler;

public final class FetchRequest {

	int connectTimeout = 5000;
	int readTimeout = 5000;
	ResultCallback listener;
	String url;
	final Handler handler = new Handler();

	public FetchRequest(String url) {
		this.url = url;
	}

	public final void setListener(ResultCallback callback) {
		this.listener = callback;
	}

}
