package com.solmelin.lib.resource.view;

import org.apache.a.f.b.i;

final class FetchRunnable implements Runnable {

	final FetchRequest task;

	FetchRunnable(FetchRequest fetchTask) {
		this.task = fetchTask;
	}

	@Override
	public final void run() {
		String result = null;
		try {
			i client = new i();
			org.apache.a.b.a.b_2 request = new org.apache.a.b.a.b_2(task.url);
			org.apache.a.i.d_2 params = client.c();
			org.apache.a.i.c_2.b(params, task.connectTimeout);
			org.apache.a.i.c_2.a(params, task.readTimeout);
			result = client.a(request, new org.apache.a.f.b.f());
		} catch (Exception ex) {
		}
		// Posts even when the fetch threw. A null result becomes onFailure in DeliverResult.
		task.handler.post(new DeliverResult(this, result));
	}

}
