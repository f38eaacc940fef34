/*
 * Source kinds a resource can have; material code treats ONLINE as downloadable.
 */
package com.solmelin.lib.resource;

public enum ResourceType {

	RES, ASSERT, FILTERED, ONLINE, CACHE;

}
