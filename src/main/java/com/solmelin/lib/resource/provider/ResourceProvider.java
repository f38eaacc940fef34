/*
 * Gives indexed access to a list of resources, by position and count.
 */
package com.solmelin.lib.resource.provider;

import com.solmelin.lib.resource.Resource;

public interface ResourceProvider {

	public Resource getResource(int index);
	
	public int getCount();
	
}
