package com.solmelin.lib.resource.view;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.a.f.b.i;

/**
 * Fetches the response body for url off the main thread. onPostExecute reports the outcome on the
 * main thread.
 */
public final class FetchTask extends AsyncTask<Void, Void, String> {

	int connectTimeout = 5000;
	int readTimeout = 5000;
	private ResultCallback listener;
	private String url;

	public FetchTask(String url) {
		this.url = url;
	}

	public final void setListener(ResultCallback callback) {
		this.listener = callback;
	}

	private String fetch() {
		String result = null;
		try {
			i client = new i();
			org.apache.a.b.a.b_2 request = new org.apache.a.b.a.b_2(url);
			org.apache.a.i.d_2 params = client.c();
			org.apache.a.i.c_2.b(params, connectTimeout);
			org.apache.a.i.c_2.a(params, readTimeout);
			result = client.a(request, new org.apache.a.f.b.f());
			Log.d("response", result);
		} catch (Exception ex) {
			// Any exception yields null, which onPostExecute turns into onFailure.
			result = null;
		}
		return result;
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		// With no listener set, the result is dropped.
		if (this.listener != null) {
			if (result != null) {
				this.listener.onSuccess(result);
			} else {
				this.listener.onFailure();
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final String doInBackground(Void... params) {
		return this.fetch();
	}

}
