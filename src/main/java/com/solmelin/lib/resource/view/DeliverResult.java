/*
 * Reports a fetch result to the request's listener on the handler's thread: non-null text is
 * success, null is failure, and without a listener nothing happens.
 */
package com.solmelin.lib.resource.view;

final class DeliverResult implements Runnable {

	final FetchRunnable runner;
	final String result;

	DeliverResult(FetchRunnable runner, String result) {
		this.runner = runner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (runner.task.listener != null) {
			if (result != null) {
				runner.task.listener.onSuccess(result);
			} else {
				runner.task.listener.onFailure();
			}
		}
	}

}
