package com.solmelin.lib.resource;

/**
 * An indexed bitmap resource, which define an access by resource indexed(int).
 * 
 */

public final class IndexedResource extends Resource {

	/**
	 * Identifies the resource by an integer index rather than by a path.
	 */
	private int resourceId; // Resource indexed

	/**
	 * Get indexed resource id.
	 * 
	 * @return resource id
	 */

	public final int getResourceId() {
		return resourceId;
	}

}
