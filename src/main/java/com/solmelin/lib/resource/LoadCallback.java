package com.solmelin.lib.resource;

/**
 * Handle callback of online resources loading.
 * 
 */

public interface LoadCallback {

	public void onLoaded(); // Done operation on loading success.
	
	public void onFailed(); // Done operation on loading failure.
	
}
