/*
 * Performs a blocking HTTP GET for a FetchRequest on whatever thread runs it, then hands the body
 * or null to the request's handler through DeliverResult.
 */
package com.solmelin.lib.resource.view;

import org.apache.http.impl.client.DefaultHttpClient;

final class FetchRunnable implements Runnable {

	final FetchRequest task;

	FetchRunnable(FetchRequest fetchTask) {
		this.task = fetchTask;
	}

	@Override
	public final void run() {
		String result = null;
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			org.apache.http.client.methods.HttpGet request = new org.apache.http.client.methods.HttpGet(task.url);
			org.apache.http.params.HttpParams params = client.getParams();
			org.apache.http.params.HttpConnectionParams.setConnectionTimeout(params, task.connectTimeout);
			org.apache.http.params.HttpConnectionParams.setSoTimeout(params, task.readTimeout);
			// BasicResponseHandler returns the body as text and throws for status codes of 300 and
			// above, so those and any network error leave result null.
			result = client.execute(request, new org.apache.http.impl.client.BasicResponseHandler());
		} catch (Exception ex) {
		} finally {
			client.getConnectionManager().shutdown();
		}
		task.handler.post(new DeliverResult(this, result));
	}

}
