/*
 * Receives a fetched response body, or a failure when no body was obtained.
 */
package com.solmelin.lib.resource.view;

public interface ResultCallback {
	void onSuccess(String result);

	void onFailure();
}
