/*
 * Fetches a URL body as text with AsyncTask: fetch runs on a background thread through
 * doInBackground, and onPostExecute passes the outcome to the listener on the UI thread. Any
 * failure, including a status of 300 or more, collapses into a null result and becomes onFailure.
 */
package com.solmelin.lib.resource.view;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.impl.client.DefaultHttpClient;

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
		DefaultHttpClient client = null;
		try {
			client = new DefaultHttpClient();
			org.apache.http.client.methods.HttpGet request = new org.apache.http.client.methods.HttpGet(url);
			org.apache.http.params.HttpParams params = client.getParams();
			org.apache.http.params.HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
			org.apache.http.params.HttpConnectionParams.setSoTimeout(params, readTimeout);
			result = client.execute(request, new org.apache.http.impl.client.BasicResponseHandler());
			Log.d("response", result);
		} catch (Exception ex) {
			result = null;
		} finally {
			// client stays null if its construction throws, so the shutdown is guarded.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		// Runs on the UI thread after doInBackground; non-null text goes to onSuccess, null to
		// onFailure.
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
