/*
 * Supplies the base query URL to which the selector appends a name parameter.
 */
package com.solmelin.lib.resource.view;

public interface UrlProvider {

	public String getUrl();
	
}
